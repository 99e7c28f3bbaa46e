/*
 * MVP contract for the all-customers screen: the presenter loads customers page by page or by a
 * name search, and the view receives each resulting list through onCustomerDataSuccess.
 */
package com.calredex.tallyapp.ui.core.allcustomer;

import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface AllCustomerContact {

    interface AllCustomerPresenter extends BaseMvpPresenter<AllCustomerView> {

        void getAllCustomerByPaginate();

        void searchCustomerByName(String customerName);
    }

    interface AllCustomerView extends BaseMvpView {

        void onCustomerDataSuccess(List<Customer> customers);

    }
}

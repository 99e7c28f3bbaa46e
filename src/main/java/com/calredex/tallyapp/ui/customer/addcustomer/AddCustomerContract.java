/*
 * Pairs the add-customer screen's view, which can only be told to finish, with its presenter,
 * which takes search queries and new customers to add.
 */
package com.calredex.tallyapp.ui.customer.addcustomer;

import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

/**
 * Add Customer Contract
 */
public interface AddCustomerContract {

    interface AddCustomerView extends BaseMvpView {
        void finishActivity();
    }

    interface AddCustomerPresenter extends BaseMvpPresenter<AddCustomerView> {
        void searcCustomer(String query);

        void addNewCustomer(Customer customer);
    }
}

/*
 * Declares the details screen's view and presenter. The view receives a loaded CustomerBalance or
 * a save confirmation, and the presenter takes a customer id with a transaction type, or a
 * CashTransaction to add.
 */
package com.calredex.tallyapp.ui.customer.customerdetails;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface CustomerDetailsContract {

    interface CustomerDetailsView extends BaseMvpView {
        void onCustomerDetailsSuccess(CustomerBalance customerBalance);

        void onTransactionSaveSuccess();
    }

    interface CustomerDetailsPresenter extends BaseMvpPresenter<CustomerDetailsView> {
        void getTransactionDetails(long customerId, int transactionType);

        void addNewAdjustTransaction(CashTransaction cashTransaction);
    }
}

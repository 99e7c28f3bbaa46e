/*
 * Declares the views and presenter pair for the new cash transaction screen: the presenter takes
 * customer search queries and transactions to save, and the view receives matching customers and a
 * success or error signal for saving.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface CashTransactionContract {

    interface CashPaidView extends BaseMvpView {

        void onCustomerSearchSuccess(List<Customer> customerList);

        void successfulSaved();

        void onSaveError();

    }

    interface CashPaidPresenter extends BaseMvpPresenter<CashPaidView> {

        void doSearchOnCustomer(String query);

        void saveNewTransaction(CashTransaction transaction);

        /**
         * Takes a customer name alongside the transaction, so a save can go ahead for a customer
         * who may not have a record yet.
         */
        void createUserIfNotExistAndSaveNewTransaction(CashTransaction transaction, String newCustomerName);

    }


}

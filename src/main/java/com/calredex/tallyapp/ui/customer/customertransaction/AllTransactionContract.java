/*
 * Declares the view and presenter pair for listing a customer's cash transactions: the presenter
 * takes a customer id and a transaction type, and answers through onFetchListSuccess on the view.
 */
package com.calredex.tallyapp.ui.customer.customertransaction;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface AllTransactionContract {

    interface AllTransactionView extends BaseMvpView {
        void onFetchListSuccess(List<CashTransaction> cashTransactionList);
    }

    interface AllTransactionPresenter extends BaseMvpPresenter<AllTransactionView> {
        void getTransaction(long customerId, int transactionType);
    }
}

/*
 * Pairs the presenter and view roles for the customer balance screen: the presenter takes a
 * transaction type, optionally with a name filter, and answers through the view's
 * transactionListSuccess with a list of CustomerBalance.
 */
package com.calredex.tallyapp.ui.customer.customerbalance;

import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface CustomerBalanceContract {

    interface CustomerBalancePresenter extends BaseMvpPresenter<CustomerBalanceView> {
        void getTransactionByPerUser(int transactionType);

        void getTransactionByUserName(String mName, int transactionType);
    }

    interface CustomerBalanceView extends BaseMvpView {
        void transactionListSuccess(List<CustomerBalance> mTransactionList);
    }
}

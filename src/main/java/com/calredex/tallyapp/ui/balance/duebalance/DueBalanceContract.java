/*
 * Pairs the due-balance view's two result callbacks, a total balance and a list of transactions,
 * with the presenter calls that request them: a total by type, and a page by offset and limit.
 */
package com.calredex.tallyapp.ui.balance.duebalance;

import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface DueBalanceContract {

    interface DueBalanceView extends BaseMvpView{
        void onTotalBalanceSuccess(double amount);
        void onTransactionListSuccess(List<SingleTransaction> singleTransactions);
    }

    interface DueBalancePresenter extends BaseMvpPresenter<DueBalanceView>{
        void getTotalBalance(int type);
        void getAllTransaction(int transactionType, int offset, int limit);
    }
}

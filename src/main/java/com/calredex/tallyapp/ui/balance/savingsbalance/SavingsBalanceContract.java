/*
 * Defines the savings balance screen's MVP pair: the presenter loads a page of cash transactions
 * by offset and limit, or their totals, and the view receives either the transaction list or a
 * SparseArray of sums.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance;

import android.util.SparseArray;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface SavingsBalanceContract {

    interface SavingsBalancePresenter extends BaseMvpPresenter<SavingsBalanceView> {
        void getAllTransaction(int offset, int limit);
        void getTransactionData();
    }

    interface SavingsBalanceView extends BaseMvpView {
        void onTransactionSuccess(List<CashTransaction> items);
        void onTransactionSumSuccess(SparseArray<Double> resultData);
    }
}

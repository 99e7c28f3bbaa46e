/*
 * Pairs a net-balance view with its presenter: getSumByTransaction takes no arguments, and the
 * view gets its sums back in an int-keyed SparseArray.
 */
package com.calredex.tallyapp.ui.balance.netbalance;

import android.util.SparseArray;

import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface NetBalanceContract {

    interface NetBalanceView extends BaseMvpView{
        void onTransactionSuccess(SparseArray<Double> values);
    }

    interface NetBalancePresenter extends BaseMvpPresenter<NetBalanceView> {
        void getSumByTransaction();
    }
}

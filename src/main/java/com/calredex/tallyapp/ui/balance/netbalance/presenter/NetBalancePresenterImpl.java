/*
 * Drives the net balance screen by requesting a transaction summary from the database helper and
 * forwarding either the result or an error message to the attached view. The subscription returned
 * by the helper is held in the CompositeDisposable supplied through the base class.
 */
package com.calredex.tallyapp.ui.balance.netbalance.presenter;

import android.util.SparseArray;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.netbalance.NetBalanceContract;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public class NetBalancePresenterImpl extends
        BasePresenter<NetBalanceContract.NetBalanceView> implements
        NetBalanceContract.NetBalancePresenter {

    private final TransactionDbHelper transactionDbHelper;

    public NetBalancePresenterImpl(PreferenceHelper preferenceHelper,
                                   CompositeDisposable compositeDisposable,
                                   TransactionDbHelper transactionDbHelper,
                                   TallyEventLogger tallyEventLogger) {
        super(preferenceHelper,compositeDisposable,tallyEventLogger);
        this.transactionDbHelper = transactionDbHelper;
    }


    /**
     * Each call starts a new query and adds another subscription to the composite disposable;
     * results that arrive after the view is detached are dropped rather than delivered.
     */
    @Override
    public void getSumByTransaction(){
        getCompositeDisposable().add(transactionDbHelper.getAllTransactionSummary(new
                DbCallBack<SparseArray<Double>>() {
                    @Override
                    public void onNext(SparseArray<Double> sparseArray) {
                        // The callback may fire after the screen has gone, so the view is checked
                        // on every emission.
                        if(isViewAttached())
                        getView().onTransactionSuccess(sparseArray);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            // The throwable itself is not passed on; the view only receives a
                            // fixed string resource.
                            getView().showMessage(R.string.and_error_occured);
                        }
                    }
                }));
    }

}

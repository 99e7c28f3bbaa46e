/*
 * Connects the savings-balance screen to the transaction store. Each request method subscribes to
 * a TransactionDbHelper query and adds the returned disposable to the shared CompositeDisposable,
 * so onDetach can cancel it. Each result, or a generic error message, is then passed to the view.
 * Every callback checks isViewAttached first, so results that arrive after the view is detached
 * are dropped.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.presenter;

import android.util.SparseArray;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.savingsbalance.SavingsBalanceContract;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SavingsBalancePresenterImpl extends BasePresenter<SavingsBalanceContract.SavingsBalanceView>
        implements SavingsBalanceContract.SavingsBalancePresenter {

    /**
     * Source of both the deposit/withdrawal totals and the paged list of savings transactions.
     */
    private final TransactionDbHelper transactionDbHelper;

    public SavingsBalancePresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
                                       TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.transactionDbHelper = transactionDbHelper;
    }

    @Override
    public void getTransactionData() {
        // Totals arrive as a SparseArray keyed by transaction type, and the view reads the deposit
        // and withdrawal entries from it.
        getCompositeDisposable().add(transactionDbHelper.getWithDrawDepositSum(new Subscriber<SparseArray<Double>>() {


            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(SparseArray<Double> moneyInOutSummery) {

                if (isViewAttached()) {
                    getView().onTransactionSumSuccess(moneyInOutSummery);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only a message is shown here; the totals text keeps whatever it last displayed.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getAllTransaction(int offset, int limit) {
        // offset and limit are passed through unchanged. The fragment computes offset as page *
        // limit, so page 2 with limit 30 asks for rows starting at 60.
        getCompositeDisposable().add(transactionDbHelper.getAllSavingTransactionList(offset, limit, new Subscriber<List<CashTransaction>>() {

            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(List<CashTransaction> transactionList) {

                if (isViewAttached()) {
                    getView().onTransactionSuccess(transactionList);
                }
            }

            @Override
            public void onError(Throwable t) {
                // hideLoading clears the fragment's loading flag, so the next scroll asks for the
                // same page again.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showMessage(R.string.and_error_occured);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}

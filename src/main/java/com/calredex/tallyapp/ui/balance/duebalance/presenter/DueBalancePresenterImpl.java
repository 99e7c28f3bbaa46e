/*
 * Loads the due-balance screen's data from local database helpers and passes results to the
 * attached view. getTotalBalance asks the transaction helper for the net of one transaction type,
 * and getAllTransaction asks the common helper for one page of transactions with their user. Each
 * call gives the helper a Reactive Streams Subscriber and adds what the helper returns to the
 * CompositeDisposable held by the base presenter. Every callback checks isViewAttached first, so a
 * result that arrives after onDetach is dropped rather than sent to a gone view.
 */
package com.calredex.tallyapp.ui.balance.duebalance.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.duebalance.DueBalanceContract;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class DueBalancePresenterImpl extends BasePresenter<DueBalanceContract.DueBalanceView>
        implements DueBalanceContract.DueBalancePresenter {

    private final TransactionDbHelper transactionDbHelper;
    private final CommonDbHelper commonDbHelper;

    public DueBalancePresenterImpl(PreferenceHelper preferenceHelper,
                                   CompositeDisposable compositeDisposable,
                                   TransactionDbHelper transactionDbHelper,
                                   CommonDbHelper commonDbHelper,
                                   TallyEventLogger eventLogger) {
        super(preferenceHelper, compositeDisposable, eventLogger);
        this.transactionDbHelper = transactionDbHelper;
        this.commonDbHelper = commonDbHelper;
    }

    @Override
    public void getTotalBalance(int transactionType) {
        // The helper's return value goes into the shared composite, so it is kept with the
        // presenter's other work and not left standing alone.
        getCompositeDisposable().add(transactionDbHelper.getDueTransactionNet(transactionType,
                new Subscriber<Double>() {
                    @Override
                    public void onNext(Double totalBalance) {
                        if (isViewAttached()) {
                            // Only one value is expected here; completion needs no view update, so
                            // onComplete is left empty.
                            getView().onTotalBalanceSuccess(totalBalance);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isViewAttached()) {
                            // A failed total leaves the balance text as it was and only shows the
                            // generic error string.
                            getView().showMessage(R.string.and_error_occured);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                    }
                }));
    }


    @Override
    public void getAllTransaction(int transactionType, int offset, int limit) {
        // Offset and limit are passed through unchanged; the fragment works out the offset as page
        // * limit, so with a limit of 30 the third page asks for offset 60.
        getCompositeDisposable().add(commonDbHelper.getPaginateTransactionListByTypeWithUser(
                transactionType, offset, limit, new Subscriber<List<SingleTransaction>>() {
                    @Override
                    public void onNext(List<SingleTransaction> transactions) {
                        if (isViewAttached()) {
                            getView().onTransactionListSuccess(transactions);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading clears the fragment's loading flag, so the next scroll asks
                        // for the same page again.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showMessage(R.string.and_error_occured);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                    }
                }));
    }

}

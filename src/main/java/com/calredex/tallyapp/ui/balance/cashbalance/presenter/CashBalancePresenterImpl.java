/*
 * Turns the view's requests for a month's cash total and for one page of its transactions into
 * database queries, and hands each answer back to the view. The two kinds of request run
 * independently: getTransactionSumByMonth goes through TransactionDbHelper and getTransactionList
 * through CommonDbHelper, and each keeps its own last Disposable. Every new request first disposes
 * the previous one of its kind, then registers the new one in the composite disposable from
 * BasePresenter. Results reach the view only while isViewAttached holds.
 */
package com.calredex.tallyapp.ui.balance.cashbalance.presenter;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.cashbalance.CashBalanceContract;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CashBalancePresenterImpl extends BasePresenter<CashBalanceContract.CashBalanceView>
    implements CashBalanceContract.CashBalancePresenter{

    private final TransactionDbHelper transactionDbHelper;
    private final CommonDbHelper commonDbHelper;
    // The total and page queries last sent. Each new one disposes the one before, so an answer for
    // an earlier month or year never lands after the one asked for now.
    private Disposable totalRequest = Disposables.disposed();
    /**
     * Both start out already disposed, so the first dispose() call in each request method does
     * nothing.
     */
    private Disposable listRequest = Disposables.disposed();

    public CashBalancePresenterImpl(PreferenceHelper preferenceHelper,
                                    CompositeDisposable compositeDisposable,
                                    TransactionDbHelper transactionDbHelper,
                                    CommonDbHelper commonDbHelper,
                                    TallyEventLogger tallyEventLogger) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.transactionDbHelper = transactionDbHelper;
        this.commonDbHelper = commonDbHelper;
    }

    @Override
    public void getTransactionSumByMonth(int transactionType, final List<Date> dateList) {
        totalRequest.dispose();
        // The returned Disposable is kept in totalRequest for the next call and also added to the
        // composite disposable, so disposing that composite stops it too.
        getCompositeDisposable().add(totalRequest = transactionDbHelper.getTransactionTotalByDate(transactionType, dateList, new Subscriber<Double>() {
            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(Double totalAmount) {
                // With no attached view the total is dropped rather than delivered.
                if (!isViewAttached()) {
                    return;
                }
                getView().onTotalAmountSuccess(totalAmount);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getTransactionList(int transactionType, List<Date> dateList, int offset, int limit) {
        // Only the list query is cancelled here; a pending total query keeps running.
        listRequest.dispose();
        // offset and limit are passed through unchanged; the fragment sends offset as page times
        // limit, e.g. 60 and 30 for the third page.
        getCompositeDisposable().add(listRequest = commonDbHelper.getPaginateTransactionListByDate(transactionType, dateList, offset, limit,
                new Subscriber<List<SingleTransaction>>() {

            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(List<SingleTransaction> singleTransactions) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onTransactionListSuccess(singleTransactions);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}

/*
 * Loads transactions from the local database one page at a time and deletes single transactions,
 * reporting results to the attached history view. Each request's disposable goes into the
 * CompositeDisposable shared through BasePresenter. Every callback checks isViewAttached before
 * touching the view, so a result that arrives after the view has detached is dropped.
 */
package com.calredex.tallyapp.ui.core.history.presenter;

import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.history.HistoryContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class HistoryPresenterImpl extends BasePresenter<HistoryContract.HistoryView> implements HistoryContract.HistoryPresenter {

    private final CommonDbHelper commonDbHelper;
    private final TransactionDbHelper transactionDbHelper;

    public HistoryPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, TallyEventLogger tallyEventLogger, CommonDbHelper commonDbHelper, TransactionDbHelper transactionDbHelper) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.commonDbHelper = commonDbHelper;
        this.transactionDbHelper = transactionDbHelper;
    }

    @Override
    public void getAllTransaction(int offset, int limit) {
        // Rows are asked for by offset and limit. An empty list still reaches onNext, and the
        // fragment reads it as no transactions at all or as no more pages, depending on how many
        // rows it already holds.
        getCompositeDisposable().add(
                commonDbHelper.getAllTransactionsByPagination(offset, limit,
                        new Subscriber<List<SingleTransaction>>() {
                            @Override
                            public void onNext(List<SingleTransaction> singleTransactions) {
                                if (isViewAttached()) {
                                    getView().onTransactionListSuccess(singleTransactions);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isViewAttached()) {
                                    // hideLoading runs after the error is handled so the view can
                                    // clear its loading state. In HistoryFragment this clears
                                    // isDataLoading, which lets scrolling request the page again.
                                    handleApiError(e);
                                    getView().hideLoading();
                                }
                            }

                            // Only onNext and onError pass anything on to the view.
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Subscription subscription) {

                            }
                        })
        );
    }

    /**
     * position is passed through unchanged so the view can remove the row at the same index it
     * showed, while id picks the database record. Whatever the Boolean in onNext, the view is told
     * the delete succeeded.
     */
    @Override
    public void deleteItem(int position, long id) {
        getCompositeDisposable().add(
                transactionDbHelper.deleteTransaction(id, new DbCallBack<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isViewAttached()) {
                            getView().onDeleteSuccess(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No hideLoading here, since a delete sets no loading flag in the view.
                        if (isViewAttached()) {
                            handleApiError(e);
                        }
                    }
                })
        );
    }

}

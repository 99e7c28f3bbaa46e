/*
 * Presenter for the customer history screen. It pages a user's cash transactions and deletes
 * single transactions through TransactionDbHelper, reporting results to the attached view through
 * callbacks. Each database call's Disposable goes into the shared CompositeDisposable, so
 * disposing that composite stops pending work.
 */
package com.calredex.tallyapp.ui.core.customerhistory.presenter;

import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.customerhistory.CustomerHistoryContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CustomerHistoryPresenterImp extends BasePresenter<CustomerHistoryContract.CustomerHistoryView> implements CustomerHistoryContract.CustomerHistoryPresenter {
    private final TransactionDbHelper transactionDbHelper;

    public CustomerHistoryPresenterImp(PreferenceHelper preferenceHelper,
                                       CompositeDisposable compositeDisposable,
                                       TallyEventLogger tallyEventLogger,
                                       TransactionDbHelper transactionDbHelper) {
        super(preferenceHelper,compositeDisposable,tallyEventLogger);
        this.transactionDbHelper = transactionDbHelper;
    }

    @Override
    public void getTransactionHistory(String userPhoneNo, int offset, int limit) {
        // Arguments go as limit then offset, the reverse of this method's own order; a call with
        // offset 20 and limit 10 passes 10 then 20.
        getCompositeDisposable().add(transactionDbHelper.getPagingTransactionByUserPhoneNumber(
                userPhoneNo, limit, offset, new DbCallBack<List<CashTransaction>>() {
                    @Override
                    public void onNext(List<CashTransaction> cashTransactions) {
                        // Callbacks can arrive after the view detaches, so each view call is
                        // guarded by isViewAttached.
                        if (isViewAttached()){
                            getView().onHistorySuccess(cashTransactions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            handleApiError(e);
                            // On a failed load the loading indicator is hidden here, but on
                            // success onHistorySuccess is the only view call made.
                            getView().hideLoading();
                        }
                    }
                }));
    }

    @Override
    public void deleteItem(int position,long id) {
        getCompositeDisposable().add(transactionDbHelper.deleteTransaction(id,
                new DbCallBack<Boolean>() {
                    @Override
                    public void onNext(Boolean isDeleted) {
                        if (isViewAttached()){
                            // The view gets back the caller's list position, not the id. Unlike
                            // the history error path, a failure here does not call hideLoading.
                            getView().onDeleteSuccess(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            handleApiError(e);
                        }
                    }
                }));
    }
}

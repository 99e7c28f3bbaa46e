/*
 * Stores a new savings transaction and tells the screen how the save went. The constructor passes
 * the shared helpers to BasePresenter and keeps the database helper. addNewSavings hands the
 * transaction to saveTransaction together with a callback. It then adds the returned subscription
 * to the CompositeDisposable obtained from BasePresenter.
 */
package com.calredex.tallyapp.ui.transaction.newsaving.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.transaction.newsaving.NewSavingsContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public class NewSavingsPresenterImpl extends BasePresenter<NewSavingsContract.NewSavingsView>
        implements NewSavingsContract.NewSavingsPresenter {
    private final TransactionDbHelper transactionDbHelper;

    public NewSavingsPresenterImpl(PreferenceHelper preferenceHelper
            , CompositeDisposable compositeDisposable
            , TransactionDbHelper transactionDbHelper
            , TallyEventLogger eventLogger) {

        super(preferenceHelper, compositeDisposable, eventLogger);
        this.transactionDbHelper = transactionDbHelper;
    }

    @Override
    public void addNewSavings(CashTransaction cashTransaction) {
        // The disposable returned by saveTransaction goes into the composite, so the pending save
        // is disposed together with the presenter's other subscriptions.
        getCompositeDisposable().add(transactionDbHelper.saveTransaction(cashTransaction
                , new DbCallBack<Long>() {
            @Override
            public void onNext(Long result) {
                // The Long result is ignored. Only the attached check decides whether the view
                // hears of the success.
                if (isViewAttached()) {
                    getView().successfulSaved();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on. A detached view gets nothing, and an attached
                // one sees a generic error message.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }
        }));
    }
}

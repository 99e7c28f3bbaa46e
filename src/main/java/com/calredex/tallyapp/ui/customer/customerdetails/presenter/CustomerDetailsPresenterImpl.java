/*
 * Loads one customer's balance together with their transactions of one type, and saves adjustment
 * transactions, handing each outcome to the attached details view. Both operations go through the
 * DB helpers with DbCallBack callbacks, and each returned disposable is added to the shared
 * composite disposable. A successful save triggers a fresh load, so the view rebuilds its totals
 * from stored data that includes the new entry, and then the view is told the save succeeded.
 */
package com.calredex.tallyapp.ui.customer.customerdetails.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.customer.customerdetails.CustomerDetailsContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public class CustomerDetailsPresenterImpl extends BasePresenter<CustomerDetailsContract.CustomerDetailsView> implements CustomerDetailsContract.CustomerDetailsPresenter {

    private final CommonDbHelper commonDbHelper;
    private final TransactionDbHelper transactionDbHelper;

    public CustomerDetailsPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
                                        CommonDbHelper commonDbHelper, TransactionDbHelper transactionDbHelper, TallyEventLogger eventLogger) {
        super(preferenceHelper, compositeDisposable, eventLogger);
        this.commonDbHelper = commonDbHelper;
        this.transactionDbHelper = transactionDbHelper;
    }

    /**
     * Asks the common helper for the customer and their transactions of the given type. On success
     * the view receives the CustomerBalance; on failure it shows a generic error message. No state
     * is kept in the presenter, so each call is a separate subscription.
     */
    @Override
    public void getTransactionDetails(long customerId, int transactionType) {
        getCompositeDisposable().add(commonDbHelper.getCustomerDetailsWithTransaction(customerId, transactionType, new DbCallBack<CustomerBalance>() {
                    @Override
                    public void onNext(CustomerBalance balance) {
                        // The result may arrive after the activity has called onDetach in
                        // onDestroy, so the view is only touched while it is still attached.
                        if (isViewAttached()) {
                            getView().onCustomerDetailsSuccess(balance);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().showMessage(R.string.and_error_occured);
                        }
                    }
                }));
    }

    /**
     * Stores the transaction as built by the caller, which has already marked it adjusted and set
     * its customer id.
     */
    @Override
    public void addNewAdjustTransaction(CashTransaction cashTransaction) {
        getCompositeDisposable().add(transactionDbHelper.saveTransaction(cashTransaction, new DbCallBack<Long>() {
            @Override
            public void onNext(Long aLong) {
                if (isViewAttached()) {
                    // Reloads using the saved transaction's own customer id and type, so the
                    // totals on screen come from the database rather than from a local sum.
                    getTransactionDetails(cashTransaction.getCustomerId(),cashTransaction.getTransactionType());
                    getView().onTransactionSaveSuccess();
                }
            }
            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }
        }));

    }
}

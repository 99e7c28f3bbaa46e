/*
 * Presenter for the money-adjust dialog. It passes the dialog's save and lookup requests to the
 * local database helpers and hands each result back to the attached view. Both calls add their
 * subscription to the inherited CompositeDisposable and reply through DbCallBack callbacks:
 * success goes to a view method, and any error becomes a generic error message. The view must be
 * attached with onAttach before results arrive, because each callback is dropped while
 * isViewAttached is false.
 */
package com.calredex.tallyapp.ui.core.adjust.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.adjust.AdjustContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public class AdjustMoneyMoneyPresenterImpl extends BasePresenter<AdjustContract.AdjustMoneyView>
        implements AdjustContract.AdjustMoneyPresenter {

    /**
     * Writes new transactions; in this class only addNewAdjustTransaction uses it.
     */
    private final TransactionDbHelper transactionDbHelper;

    private final CommonDbHelper commonDbHelper;

    public AdjustMoneyMoneyPresenterImpl(PreferenceHelper mPreferenceHelper, CompositeDisposable compositeDisposable,
                                         TallyEventLogger tallyEventLogger, TransactionDbHelper transactionDbHelper,
                                         CommonDbHelper commonDbHelper) {
        super(mPreferenceHelper, compositeDisposable, tallyEventLogger);
        this.transactionDbHelper = transactionDbHelper;
        this.commonDbHelper = commonDbHelper;
    }

    @Override
    public void addNewAdjustTransaction(CashTransaction cashTransaction) {

        // The saved row's Long result is ignored; success only tells the view to close. The
        // subscription is kept in the shared CompositeDisposable with the presenter's other work.
        getCompositeDisposable().add(transactionDbHelper.saveTransaction(cashTransaction, new DbCallBack<Long>() {
            @Override
            public void onNext(Long value) {
                if (isViewAttached())
                    getView().onTransactionSaveSuccess();
            }

            @Override
            public void onError(Throwable th) {
                // An error is reported only as a fixed message string; the Throwable is not shown
                // or logged here.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }
        }));
    }

    @Override
    public void getTransactionDetails(long customerId, int transactionType) {
        // Loads the customer with its transactions of the given type; the view sums these into the
        // current amount, so this presenter does no arithmetic.
        getCompositeDisposable().add(commonDbHelper.getCustomerDetailsWithTransaction(customerId,
                transactionType, new DbCallBack<CustomerBalance>() {
                    @Override
                    public void onNext(CustomerBalance value) {
                        if (isViewAttached())
                            getView().onCustomerDetailsSuccess(value);
                    }

                    @Override
                    public void onError(Throwable th) {
                        if (isViewAttached()) {
                            getView().showMessage(R.string.and_error_occured);
                        }
                    }
                }));
    }
}

/*
 * Loads customers with their balances for a transaction type, either all of them or filtered by a
 * name, and pushes each emitted list to the view. Both methods pass an anonymous Subscriber to
 * CommonDbHelper and add the returned Disposable to the CompositeDisposable from BasePresenter, so
 * disposing that container stops the queries. Failures turn into a generic error message on the
 * view. Results arrive through onNext, so the view receives every list the query emits, not only
 * the first.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.customer.customerbalance.CustomerBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CustomerBalancePresenterImpl extends BasePresenter<CustomerBalanceContract.CustomerBalanceView> implements CustomerBalanceContract.CustomerBalancePresenter {

    /**
     * Source of both query streams; set once from the module and never replaced.
     */
    private final CommonDbHelper commonDbHelper;

    public CustomerBalancePresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
                                        CommonDbHelper dbHelper, TallyEventLogger eventLogger) {
        super(preferenceHelper, compositeDisposable,eventLogger);
        this.commonDbHelper = dbHelper;
    }

    @Override
    public void getTransactionByPerUser(final int transactionType) {

        getCompositeDisposable().add(commonDbHelper.getCustomerListWithBalanceByTransactionType(transactionType,
                new Subscriber<List<CustomerBalance>>() {

            // Empty: the subscription handle is neither kept nor used here.
            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(List<CustomerBalance> mUserBalancesList) {
                getView().transactionListSuccess(mUserBalancesList);
            }

            @Override
            public void onError(Throwable t) {
                // Only an attached view can show the error; when the view has detached, the
                // failure is dropped without notice.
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
    public void getTransactionByUserName(String mName, final int transactionType) {

        getCompositeDisposable().add(commonDbHelper.getSearchCustomerListWithBalanceByTransactionType(mName, transactionType,
                new Subscriber<List<CustomerBalance>>() {

            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(List<CustomerBalance> mUserBalancesList) {
                // The attachment check keeps a result that arrives after the view detaches from
                // reaching it.
                if (isViewAttached())
                    getView().transactionListSuccess(mUserBalancesList);
            }

            @Override
            public void onError(Throwable t) {
                // As in the unfiltered query, a failure after detaching produces no message.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}

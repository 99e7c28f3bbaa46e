/*
 * Loads one customer's cash transactions of a given transaction type from the local database and
 * hands them to the attached all-transaction view. The query goes through TransactionDbHelper,
 * which reports back through a DbCallBack. The disposable it returns is added to the
 * CompositeDisposable supplied by BasePresenter. Both the result path and the error path check
 * isViewAttached first, so a callback that arrives after onDetach is dropped instead of reaching a
 * view that is gone.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.customer.customertransaction.AllTransactionContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CustomerTransactionPresenterImpl extends BasePresenter<AllTransactionContract.AllTransactionView> implements AllTransactionContract.AllTransactionPresenter {

    private final TransactionDbHelper transactionDbHelper;
    private final CommonDbHelper commonDbHelper;

    public CustomerTransactionPresenterImpl(PreferenceHelper preferenceHelper,
                                            CompositeDisposable compositeDisposable,
                                            CommonDbHelper commonDbHelper,
                                            TransactionDbHelper transactionDbHelper,
                                            TallyEventLogger tallyEventLogger) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.commonDbHelper = commonDbHelper;
        this.transactionDbHelper = transactionDbHelper;
    }

    @Override
    public void getTransaction(long customerId, int transactionType) {
        // Both ids are passed on unchanged, so the filtering rules belong to the database helper,
        // not to this presenter.
        getCompositeDisposable().add(transactionDbHelper.getTransactionByUserIdAndTransactionType(customerId, transactionType, new DbCallBack<List<CashTransaction>>() {
            @Override
            public void onNext(List<CashTransaction> cashTransactionList) {
                if (isViewAttached())
                    getView().onFetchListSuccess(cashTransactionList);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    // Only a generic string resource is shown; the throwable itself is not passed
                    // to the view.
                    getView().showMessage(R.string.and_error_occured);
                }
            }
        }));
    }
}

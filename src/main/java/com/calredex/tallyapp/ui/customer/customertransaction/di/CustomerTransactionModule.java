/*
 * Binds the transaction-list presenter interface to CustomerTransactionPresenterImpl, building it
 * from a preference helper, a disposable container, two database helpers and an event logger.
 * CommonModule is included so that the CompositeDisposable parameter can be supplied to this
 * provider method.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.customertransaction.AllTransactionContract;
import com.calredex.tallyapp.ui.customer.customertransaction.presenter.CustomerTransactionPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module(includes = CommonModule.class)
public class CustomerTransactionModule {

    /**
     * Marked PerActivity, so each component hands out a single presenter instance. The arguments
     * pass straight through, in the order the implementation's constructor takes them.
     */
    @Provides
    @PerActivity
    AllTransactionContract.AllTransactionPresenter allTransactionPresenter(PreferenceHelper preferenceHelper,
                                                                           CompositeDisposable compositeDisposable, CommonDbHelper commonDbHelper,
                                                                           TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {
        return new CustomerTransactionPresenterImpl(preferenceHelper, compositeDisposable,
                commonDbHelper, transactionDbHelper, tallyEventLogger);
    }
}

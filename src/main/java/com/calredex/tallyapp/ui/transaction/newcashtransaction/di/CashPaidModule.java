/*
 * Dagger module that binds the cash transaction contract's presenter to
 * CashTransactionPresenterImpl, built from a preference helper, a composite disposable, the
 * customer and transaction database helpers and the event logger. CommonModule is included so the
 * component can also supply the CompositeDisposable this method needs.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.CashTransactionContract;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.presenter.CashTransactionPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class CashPaidModule {

    @PerActivity
    @Provides
    CashTransactionContract.CashPaidPresenter cashReceivedPresenter(PreferenceHelper preferenceHelper,
                                                                 CompositeDisposable compositeDisposable,
                                                                 CustomerDbHelper customerDbHelper,
                                                                 TransactionDbHelper transactionDbHelper,
                                                                 TallyEventLogger tallyEventLogger) {
        // The presenter gets the same CompositeDisposable instance the component caches for its
        // scope, shared with any other consumer in that component.
        return new CashTransactionPresenterImpl(preferenceHelper, compositeDisposable, customerDbHelper, transactionDbHelper,
                tallyEventLogger);
    }
}

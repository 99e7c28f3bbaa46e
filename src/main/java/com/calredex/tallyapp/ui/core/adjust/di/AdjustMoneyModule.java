/*
 * Binds the adjust presenter interface to AdjustMoneyMoneyPresenterImpl. The presenter is built
 * from a CompositeDisposable supplied by CommonModule and four helpers that the component takes
 * from TallyAppComponent. Including CommonModule gives any component that lists this module the
 * disposable binding without naming CommonModule itself.
 */
package com.calredex.tallyapp.ui.core.adjust.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.adjust.AdjustContract;
import com.calredex.tallyapp.ui.core.adjust.presenter.AdjustMoneyMoneyPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = {CommonModule.class})
public class AdjustMoneyModule {

    @Provides
    @PerActivity
    AdjustContract.AdjustMoneyPresenter adjustMoneyPresenter(CompositeDisposable compositeDisposable,
                                                             PreferenceHelper preferenceHelper,
                                                             TallyEventLogger tallyEventLogger,
                                                             TransactionDbHelper transactionDbHelper,
                                                             CommonDbHelper commonDbHelper) {

        // The constructor takes the preference helper first and the disposable second, the reverse
        // of this method's parameter order, so keep these arguments in step with the
        // AdjustMoneyMoneyPresenterImpl constructor.
        return new AdjustMoneyMoneyPresenterImpl(preferenceHelper,
                compositeDisposable,
                tallyEventLogger,
                transactionDbHelper,
                commonDbHelper);
    }
}

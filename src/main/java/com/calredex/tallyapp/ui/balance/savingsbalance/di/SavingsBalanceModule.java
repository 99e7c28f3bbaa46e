/*
 * Tells the injector how to build the savings balance presenter: it includes CommonModule, which
 * supplies the CompositeDisposable, while the other three dependencies come from the parent
 * component.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.savingsbalance.SavingsBalanceContract;
import com.calredex.tallyapp.ui.balance.savingsbalance.presenter.SavingsBalancePresenterImpl;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
class SavingsBalanceModule {

    @Provides
    @PerActivity
    SavingsBalanceContract.SavingsBalancePresenter savingsBalancePresenter(PreferenceHelper preferenceHelper,
                                                                           CompositeDisposable compositeDisposable,
                                                                           TransactionDbHelper transactionDbHelper,
                                                                           TallyEventLogger tallyEventLogger){
        return new SavingsBalancePresenterImpl(preferenceHelper, compositeDisposable, transactionDbHelper, tallyEventLogger);
    }
}

/*
 * Supplies the net balance presenter, including CommonModule so its CompositeDisposable binding is
 * available alongside the dependencies taken from the app component.
 */
package com.calredex.tallyapp.ui.balance.netbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.netbalance.NetBalanceContract;
import com.calredex.tallyapp.ui.balance.netbalance.presenter.NetBalancePresenterImpl;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class ShowBalanceModule {

    @Provides
    @PerActivity
    NetBalanceContract.NetBalancePresenter showBalancePresenter(PreferenceHelper preferenceHelper,
                                                                CompositeDisposable compositeDisposable,
                                                                TransactionDbHelper transactionDbHelper,
                                                                TallyEventLogger tallyEventLogger) {
        return new NetBalancePresenterImpl(preferenceHelper, compositeDisposable, transactionDbHelper,
                tallyEventLogger);
    }
}

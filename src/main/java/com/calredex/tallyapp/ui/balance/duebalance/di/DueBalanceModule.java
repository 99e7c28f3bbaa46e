/*
 * Binds the due-balance presenter interface to DueBalancePresenterImpl; including CommonModule
 * brings its bindings, such as the CompositeDisposable, into the same graph.
 */
package com.calredex.tallyapp.ui.balance.duebalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.duebalance.DueBalanceContract;
import com.calredex.tallyapp.ui.balance.duebalance.presenter.DueBalancePresenterImpl;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class DueBalanceModule {

    @PerActivity
    @Provides
    DueBalanceContract.DueBalancePresenter dueBalancePresenter(PreferenceHelper preferenceHelper,
                                                                CompositeDisposable compositeDisposable,
                                                                TransactionDbHelper transactionDbHelper,
                                                                CommonDbHelper commonDbHelper,
                                                                TallyEventLogger tallyEventLogger){
        return new DueBalancePresenterImpl(preferenceHelper, compositeDisposable, transactionDbHelper,
                commonDbHelper, tallyEventLogger);
    }
}

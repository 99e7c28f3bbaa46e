/*
 * Dagger module that tells the cash balance component how to build its presenter. It pulls in
 * CommonModule, which supplies the CompositeDisposable. The preference helper, database helpers
 * and event logger come from the app component the cash balance component depends on.
 */
package com.calredex.tallyapp.ui.balance.cashbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.cashbalance.CashBalanceContract;
import com.calredex.tallyapp.ui.balance.cashbalance.presenter.CashBalancePresenterImpl;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class CashBalanceModule {

    @Provides
    @PerActivity
    CashBalanceContract.CashBalancePresenter cashBalancePresenter(PreferenceHelper prefHelper, CompositeDisposable compositeDisposable,
                                                                  TransactionDbHelper mTransactionDbHelper, CommonDbHelper mCommonDbHelper,
                                                                  TallyEventLogger tallyEventLogger) {
        return new CashBalancePresenterImpl(prefHelper, compositeDisposable, mTransactionDbHelper, mCommonDbHelper, tallyEventLogger);
    }
}

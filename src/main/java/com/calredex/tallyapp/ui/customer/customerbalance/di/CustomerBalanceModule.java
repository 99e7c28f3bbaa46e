/*
 * Binds the customer balance presenter contract to CustomerBalancePresenterImpl, building it from
 * a preference helper, a disposable container, a database helper and an event logger. The included
 * CommonModule supplies the CompositeDisposable, and the other arguments come from the graph that
 * uses this module, which in DaggerCustomerBalanceComponent is TallyAppComponent.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.customerbalance.CustomerBalanceContract;
import com.calredex.tallyapp.ui.customer.customerbalance.presenter.CustomerBalancePresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class CustomerBalanceModule {

    @Provides
    @PerActivity
    CustomerBalanceContract.CustomerBalancePresenter customerBalancePresenter(PreferenceHelper mPreferenceHelper,
                                                                              CompositeDisposable mCompositeDisposable,
                                                                              CommonDbHelper mDbHelper, TallyEventLogger eventLogger) {
        return new CustomerBalancePresenterImpl(mPreferenceHelper, mCompositeDisposable, mDbHelper,eventLogger);
    }
}

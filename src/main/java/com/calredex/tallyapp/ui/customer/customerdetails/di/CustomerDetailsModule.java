/*
 * Tells Dagger how to build the details presenter, bringing in the CompositeDisposable binding
 * through CommonModule.
 */
package com.calredex.tallyapp.ui.customer.customerdetails.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.customerdetails.CustomerDetailsContract;
import com.calredex.tallyapp.ui.customer.customerdetails.presenter.CustomerDetailsPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = {CommonModule.class})
public class CustomerDetailsModule {

    // Scoped to @PerActivity, so one component instance returns the same presenter on every
    // request. The four arguments other than CompositeDisposable come from TallyAppComponent,
    // which the component declares as a dependency. This method must not return null, since its
    // caller rejects a null result.
    @Provides
    @PerActivity
    CustomerDetailsContract.CustomerDetailsPresenter customerDetailsPresenter(
            PreferenceHelper preferenceHelper,
            CompositeDisposable compositeDisposable,
            CommonDbHelper commonDbHelper,
            TransactionDbHelper transactionDbHelper,
            TallyEventLogger tallyEventLogger) {

        return new CustomerDetailsPresenterImpl(preferenceHelper,
                compositeDisposable, commonDbHelper,
                transactionDbHelper, tallyEventLogger);
    }
}

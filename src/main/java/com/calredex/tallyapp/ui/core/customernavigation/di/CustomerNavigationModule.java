/*
 * Supplies the customer navigation presenter, one per activity scope, built from the preference
 * helper, a CompositeDisposable, the event logger and the customer database helper. CommonModule
 * is included so that the CompositeDisposable binding is available to this method.
 */
package com.calredex.tallyapp.ui.core.customernavigation.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.customernavigation.CustomNavigationContract;
import com.calredex.tallyapp.ui.core.customernavigation.presenter.CustomerNavigationPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class CustomerNavigationModule {

    @PerActivity
    @Provides
    CustomNavigationContract.CustomNavigationPresenter customNavigationPresenter(PreferenceHelper preferenceHelper,
                                                                                 CompositeDisposable disposables,
                                                                                 TallyEventLogger eventLogger,
                                                                                 CustomerDbHelper customerDbHelper) {
        // Returns the implementation under the interface type, so callers only see
        // CustomNavigationPresenter. The argument order here must match the
        // CustomerNavigationPresenterImpl constructor.
        return new CustomerNavigationPresenterImpl(preferenceHelper, disposables,
                eventLogger, customerDbHelper);
    }
}

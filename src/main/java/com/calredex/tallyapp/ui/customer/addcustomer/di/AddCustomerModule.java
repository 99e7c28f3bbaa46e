package com.calredex.tallyapp.ui.customer.addcustomer.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.addcustomer.AddCustomerContract;
import com.calredex.tallyapp.ui.customer.addcustomer.presenter.AddCustomerPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger module to provide interface or their implement instance
 *
 * @see CommonModule
 */
@dagger.Module(includes = CommonModule.class)
public class AddCustomerModule {

    /**
     * Provide instance of AddCustomerPresenter interface
     *
     * @param preferenceHelper   : Shared pref helper
     * @param compositeDisposable : composite of reactivex disposable
     * @param customerDbHelper : Reference for customer db helper
     * @param tallyEventLogger : Event logger
     * @return AddCustomerPresenter implementation
     */
    @Provides
    @PerActivity
    AddCustomerContract.AddCustomerPresenter addCustomerPresenter(
            PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
            CustomerDbHelper customerDbHelper, TallyEventLogger tallyEventLogger) {

        // Because of @PerActivity, each component instance builds one presenter and reuses it. The
        // CompositeDisposable comes from CommonModule. The preference helper, database helper and
        // logger come from the TallyAppComponent dependency.
        return new AddCustomerPresenterImpl(preferenceHelper, compositeDisposable, customerDbHelper, tallyEventLogger);
    }
}

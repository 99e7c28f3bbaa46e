/*
 * Dagger module that supplies the all-customers presenter. It draws the CompositeDisposable from
 * the included CommonModule and the other dependencies from the parent component.
 */
package com.calredex.tallyapp.ui.core.allcustomer.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.allcustomer.AllCustomerContact;
import com.calredex.tallyapp.ui.core.allcustomer.presenter.AllCustomerPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class AllCustomerModule {

    /**
     * Because of the PerActivity scope, one component returns the same presenter each time it is
     * asked. The constructor takes the preference helper before the disposable, which is the
     * reverse of this method's parameter order.
     */
    @Provides
    @PerActivity
    AllCustomerContact.AllCustomerPresenter allCustomerPresenter(CompositeDisposable compositeDisposable,
                                                                 PreferenceHelper preferenceHelper, TallyEventLogger tallyEventLogger,
                                                                 CustomerDbHelper customerDbHelper) {
        return new AllCustomerPresenterImpl(preferenceHelper, compositeDisposable,
                tallyEventLogger, customerDbHelper);
    }
}

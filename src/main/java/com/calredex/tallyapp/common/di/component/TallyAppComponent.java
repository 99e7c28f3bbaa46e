/*
 * Declares what the app-wide component exposes: preferences, the customer, transaction, common and
 * notification database helpers, the BoxStore, the scheduler provider and the event logger. It
 * carries ApplicationScope and is built once in TallyApplication.onCreate. Each getter returns the
 * same instance for the life of that component.
 */
package com.calredex.tallyapp.common.di.component;

import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.common.di.module.CustomerDbModule;
import com.calredex.tallyapp.common.di.module.DBHelperCommonModule;
import com.calredex.tallyapp.common.di.module.EventTrackerModule;
import com.calredex.tallyapp.common.di.module.NotificationDbModule;
import com.calredex.tallyapp.common.di.module.PreferenceModule;
import com.calredex.tallyapp.common.di.module.TransactionDbModule;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.Component;

import io.objectbox.BoxStore;

@ApplicationScope
@Component(
        modules = {
                PreferenceModule.class,
                CustomerDbModule.class,
                TransactionDbModule.class,
                DBHelperCommonModule.class,
                NotificationDbModule.class,
                EventTrackerModule.class
        })

public interface TallyAppComponent {

    // Available through TallyApplication.getInstance().getTallyAppComponent() once onCreate has
    // run. The first call to any getter may create its whole dependency chain.
    PreferenceHelper getPreferenceHelper();

    CustomerDbHelper getCustomerDbHelper();

    TransactionDbHelper getTransactionDbHelper();

    CommonDbHelper getCommonDbHelper();

    NotificationDbHelper getNotificationDbHelper();

    BoxStore getBoxStore();

    SchedulerProvider getSchedulerProvider();

    TallyEventLogger getTallyEventLogger();
}

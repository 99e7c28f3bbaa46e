/*
 * Wires the notification database layer into the Dagger graph: a NotificationDbServiceImpl opened
 * on the shared BoxStore, and a NotificationDbHelperImpl that pairs that service with a
 * SchedulerProvider. Both dependencies come through the included DataModule's bindings. Each
 * provision is ApplicationScope, so a component gives out one service and one helper.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceprovider.NotificationDbServiceImpl;
import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.localdb.dbinteractor.NotificationDbHelperImpl;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.objectbox.BoxStore;

@Module(includes = DataModule.class)
public class NotificationDbModule {

    @ApplicationScope
    @Provides
    NotificationDbHelper notificationDbHelper(NotificationDbService notificationDbService,
                                              SchedulerProvider schedulerProvider) {
        return new NotificationDbHelperImpl(notificationDbService, schedulerProvider);
    }

    @ApplicationScope
    @Provides
    NotificationDbService notificationDbService(BoxStore boxStore) {
        return new NotificationDbServiceImpl(boxStore);
    }

}

/*
 * Binds CommonDbHelper, the helper that spans customers, transactions and notifications, to a
 * CommonDbHelperExecutor. It includes DataModule for the SchedulerProvider and the three
 * per-entity DB modules for their services, so a component that installs it gets the whole
 * database layer. The customer and notification services are ApplicationScope in their own
 * modules, so this helper shares those instances with the per-entity helpers.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbinteractor.CommonDbHelperExecutor;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module(includes = {DataModule.class, TransactionDbModule.class, CustomerDbModule.class,
        NotificationDbModule.class})
public class DBHelperCommonModule {

    @Provides
    @ApplicationScope
    CommonDbHelper commonDbHelper(CustomerDbService customerDbService,
                                  TransactionDbService transactionDbService,
                                  SchedulerProvider schedulerProvider,
                                  NotificationDbService notificationDbService) {
        return new CommonDbHelperExecutor(customerDbService, transactionDbService, schedulerProvider,
                notificationDbService);
    }
}

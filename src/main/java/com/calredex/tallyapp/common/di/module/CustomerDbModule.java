/*
 * Wires the customer database layer into the Dagger graph: a CustomerDbServiceImpl opened on the
 * shared BoxStore, and a CustomerDbExecutor that combines that service with a SchedulerProvider.
 * BoxStore and SchedulerProvider come from the included DataModule. Both bindings are
 * ApplicationScope, so a component hands out one instance of each.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceprovider.CustomerDbServiceImpl;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbinteractor.CustomerDbExecutor;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.objectbox.BoxStore;

@Module(includes = DataModule.class)
public class CustomerDbModule {

    @Provides
    @ApplicationScope
    CustomerDbHelper customerDbHelper(CustomerDbService customerDbService,
                                      SchedulerProvider schedulerProvider) {
        return new CustomerDbExecutor(customerDbService, schedulerProvider);
    }

    @Provides
    @ApplicationScope
    CustomerDbService customerDbService(BoxStore boxStore) {
        return new CustomerDbServiceImpl(boxStore);
    }

}

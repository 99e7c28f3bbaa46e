/*
 * Declares how the transaction data layer is built: a BoxStore becomes a
 * TransactionDbServiceProvider, and that service plus a SchedulerProvider becomes a
 * TransactionDbExecutor. Both bindings carry @ApplicationScope, so the component keeps one of
 * each. The BoxStore and SchedulerProvider inputs must be bound elsewhere in the component.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceprovider.TransactionDbServiceProvider;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.dbinteractor.TransactionDbExecutor;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.Provides;

import io.objectbox.BoxStore;

@dagger.Module(includes = DataModule.class)
public class TransactionDbModule {

    @ApplicationScope
    @Provides
    TransactionDbService transactionDbService(BoxStore boxStore) {
        return new TransactionDbServiceProvider(boxStore);
    }

    @ApplicationScope
    @Provides
    TransactionDbHelper transactionDbHelper(TransactionDbService transactionDbService, SchedulerProvider schedulerProvider) {
        return new TransactionDbExecutor(transactionDbService, schedulerProvider);
    }
}

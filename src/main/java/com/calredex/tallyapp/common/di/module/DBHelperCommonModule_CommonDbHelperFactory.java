/*
 * Produces CommonDbHelper instances by resolving four dependencies and passing them to
 * DBHelperCommonModule.commonDbHelper: the customer, transaction and notification services plus
 * the SchedulerProvider. get() forwards to the static provideInstance, which resolves every
 * Provider and calls proxyCommonDbHelper. create() builds the factory from a module and the four
 * providers. The factory keeps only references to those providers and caches no helper.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBHelperCommonModule_CommonDbHelperFactory implements Factory<CommonDbHelper> {
  /**
   * Module whose commonDbHelper method does the construction; it holds no fields, so one instance
   * can serve every call.
   */
  private final DBHelperCommonModule module;

  private final Provider<CustomerDbService> customerDbServiceProvider;

  private final Provider<TransactionDbService> transactionDbServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NotificationDbService> notificationDbServiceProvider;

  /**
   * The four providers are stored as given and only resolved when get() runs, so building the
   * factory does not create any database service.
   */
  public DBHelperCommonModule_CommonDbHelperFactory(DBHelperCommonModule module,
      Provider<CustomerDbService> customerDbServiceProvider,
      Provider<TransactionDbService> transactionDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NotificationDbService> notificationDbServiceProvider) {
    this.module = module;
    this.customerDbServiceProvider = customerDbServiceProvider;
    this.transactionDbServiceProvider = transactionDbServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.notificationDbServiceProvider = notificationDbServiceProvider;
  }

  @Override
  public CommonDbHelper get() {
    return provideInstance(module, customerDbServiceProvider, transactionDbServiceProvider, schedulerProvider, notificationDbServiceProvider);
  }

  public static CommonDbHelper provideInstance(DBHelperCommonModule module,
      Provider<CustomerDbService> customerDbServiceProvider,
      Provider<TransactionDbService> transactionDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NotificationDbService> notificationDbServiceProvider) {
    // Providers are resolved left to right on every call; if any throws, the helper is not built
    // and the later providers are never asked.
    return proxyCommonDbHelper(module, customerDbServiceProvider.get(), transactionDbServiceProvider.get(), schedulerProvider.get(), notificationDbServiceProvider.get());
  }

  public static DBHelperCommonModule_CommonDbHelperFactory create(DBHelperCommonModule module,
      Provider<CustomerDbService> customerDbServiceProvider,
      Provider<TransactionDbService> transactionDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NotificationDbService> notificationDbServiceProvider) {
    return new DBHelperCommonModule_CommonDbHelperFactory(module, customerDbServiceProvider, transactionDbServiceProvider, schedulerProvider, notificationDbServiceProvider);
  }

  public static CommonDbHelper proxyCommonDbHelper(DBHelperCommonModule instance,
      CustomerDbService customerDbService, TransactionDbService transactionDbService,
      SchedulerProvider schedulerProvider, NotificationDbService notificationDbService) {
    // A null from commonDbHelper is turned into a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.commonDbHelper(customerDbService, transactionDbService, schedulerProvider, notificationDbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a TransactionDbHelper to the dependency graph by resolving a TransactionDbService and a
 * SchedulerProvider from their providers and passing both to
 * TransactionDbModule.transactionDbHelper. get() goes through the static provideInstance, which
 * resolves the providers in that order and then calls proxyTransactionDbHelper. That proxy turns a
 * null module result into a NullPointerException. This factory keeps no instance, so any
 * single-instance behaviour for the @ApplicationScope binding has to come from whatever wraps it.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionDbModule_TransactionDbHelperFactory implements Factory<TransactionDbHelper> {
  private final TransactionDbModule module;

  private final Provider<TransactionDbService> transactionDbServiceProvider;

  // Holds a provider of SchedulerProvider instances, not a SchedulerProvider itself; the field
  // name drops the Provider wrapper.
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionDbModule_TransactionDbHelperFactory(TransactionDbModule module,
      Provider<TransactionDbService> transactionDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.transactionDbServiceProvider = transactionDbServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransactionDbHelper get() {
    return provideInstance(module, transactionDbServiceProvider, schedulerProvider);
  }

  public static TransactionDbHelper provideInstance(TransactionDbModule module,
      Provider<TransactionDbService> transactionDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Both providers are resolved on every call, so a scoped upstream provider decides whether the
    // same service and scheduler objects are reused.
    return proxyTransactionDbHelper(module, transactionDbServiceProvider.get(), schedulerProvider.get());
  }

  public static TransactionDbModule_TransactionDbHelperFactory create(TransactionDbModule module,
      Provider<TransactionDbService> transactionDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionDbModule_TransactionDbHelperFactory(module, transactionDbServiceProvider, schedulerProvider);
  }

  public static TransactionDbHelper proxyTransactionDbHelper(TransactionDbModule instance,
      TransactionDbService transactionDbService, SchedulerProvider schedulerProvider) {
    // A null from the module method stops here rather than being injected.
    return Preconditions.checkNotNull(instance.transactionDbHelper(transactionDbService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a TransactionDbService to the dependency graph. get() resolves a BoxStore from its
 * provider through the static provideInstance and hands it to
 * TransactionDbModule.transactionDbService via proxyTransactionDbService. The proxy throws a
 * NullPointerException if the module returns null. Nothing is cached, so every get() asks the
 * module again and builds a new service unless scoping is applied around this factory.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionDbModule_TransactionDbServiceFactory implements Factory<TransactionDbService> {
  private final TransactionDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public TransactionDbModule_TransactionDbServiceFactory(TransactionDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public TransactionDbService get() {
    return provideInstance(module, boxStoreProvider);
  }

  public static TransactionDbService provideInstance(TransactionDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return proxyTransactionDbService(module, boxStoreProvider.get());
  }

  public static TransactionDbModule_TransactionDbServiceFactory create(
      TransactionDbModule module, Provider<BoxStore> boxStoreProvider) {
    return new TransactionDbModule_TransactionDbServiceFactory(module, boxStoreProvider);
  }

  public static TransactionDbService proxyTransactionDbService(TransactionDbModule instance,
      BoxStore boxStore) {
    // With the shown module, which always returns a newly built object, this check does not fail.
    return Preconditions.checkNotNull(instance.transactionDbService(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces CustomerDbService instances by taking a BoxStore from its Provider and passing it to
 * CustomerDbModule.customerDbService. get() and the static provideInstance follow the same path,
 * so a caller holding only a module and a provider can build the service without a factory object.
 * Nothing is cached between calls.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class CustomerDbModule_CustomerDbServiceFactory implements Factory<CustomerDbService> {
  private final CustomerDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public CustomerDbModule_CustomerDbServiceFactory(CustomerDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public CustomerDbService get() {
    return provideInstance(module, boxStoreProvider);
  }

  public static CustomerDbService provideInstance(CustomerDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return proxyCustomerDbService(module, boxStoreProvider.get());
  }

  public static CustomerDbModule_CustomerDbServiceFactory create(CustomerDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new CustomerDbModule_CustomerDbServiceFactory(module, boxStoreProvider);
  }

  public static CustomerDbService proxyCustomerDbService(CustomerDbModule instance,
      BoxStore boxStore) {
    // Rejects a null service with a NullPointerException carrying this message, so a null never
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.customerDbService(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

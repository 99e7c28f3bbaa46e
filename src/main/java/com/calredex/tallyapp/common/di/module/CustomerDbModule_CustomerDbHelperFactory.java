/*
 * Produces CustomerDbHelper instances by resolving a CustomerDbService and a SchedulerProvider and
 * passing them to CustomerDbModule.customerDbHelper. get() delegates to the static
 * provideInstance, which pulls each dependency from its Provider and calls proxyCustomerDbHelper.
 * create() is the static way to build the factory from a module and two providers. Nothing is
 * cached here, so every get() runs the module method again.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerDbModule_CustomerDbHelperFactory implements Factory<CustomerDbHelper> {
  private final CustomerDbModule module;

  private final Provider<CustomerDbService> customerDbServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CustomerDbModule_CustomerDbHelperFactory(CustomerDbModule module,
      Provider<CustomerDbService> customerDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.customerDbServiceProvider = customerDbServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CustomerDbHelper get() {
    return provideInstance(module, customerDbServiceProvider, schedulerProvider);
  }

  public static CustomerDbHelper provideInstance(CustomerDbModule module,
      Provider<CustomerDbService> customerDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The service is requested before the scheduler, so a failure building the service surfaces
    // first and the scheduler is never touched.
    return proxyCustomerDbHelper(module, customerDbServiceProvider.get(), schedulerProvider.get());
  }

  public static CustomerDbModule_CustomerDbHelperFactory create(CustomerDbModule module,
      Provider<CustomerDbService> customerDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CustomerDbModule_CustomerDbHelperFactory(module, customerDbServiceProvider, schedulerProvider);
  }

  public static CustomerDbHelper proxyCustomerDbHelper(CustomerDbModule instance,
      CustomerDbService customerDbService, SchedulerProvider schedulerProvider) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null helper at the injection site.
    return Preconditions.checkNotNull(instance.customerDbHelper(customerDbService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the SchedulerProvider by calling DataModule.schedulerProvider(); it has no other
 * dependencies, so it holds only the module. Each get() builds a new AppSchedulerProvider, because
 * the factory does no caching of its own.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final DataModule module;

  public DataModule_SchedulerProviderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProvider provideInstance(DataModule module) {
    return proxySchedulerProvider(module);
  }

  public static DataModule_SchedulerProviderFactory create(DataModule module) {
    return new DataModule_SchedulerProviderFactory(module);
  }

  public static SchedulerProvider proxySchedulerProvider(DataModule instance) {
    // Null is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.schedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

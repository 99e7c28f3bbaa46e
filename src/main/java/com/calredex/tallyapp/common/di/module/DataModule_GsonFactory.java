/*
 * Hands out the Gson of a DataModule through Dagger's Factory interface. Each get runs
 * provideInstance and then proxyGson, which calls the module's gson method again.
 */
package com.calredex.tallyapp.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_GsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_GsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(DataModule module) {
    return proxyGson(module);
  }

  public static DataModule_GsonFactory create(DataModule module) {
    return new DataModule_GsonFactory(module);
  }

  public static Gson proxyGson(DataModule instance) {
    // A null from gson() is turned into a NullPointerException here instead of reaching the class
    // being injected.
    return Preconditions.checkNotNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

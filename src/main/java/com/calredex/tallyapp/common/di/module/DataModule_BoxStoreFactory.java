/*
 * Produces the BoxStore by taking a Context from its Provider and passing it to
 * DataModule.boxStore. get() forwards to the static provideInstance, and create() builds the
 * factory from a module and a provider. The factory itself caches nothing, so each get() builds a
 * new store.
 */
package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DataModule_BoxStoreFactory implements Factory<BoxStore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_BoxStoreFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    return provideInstance(module, contextProvider);
  }

  public static BoxStore provideInstance(DataModule module, Provider<Context> contextProvider) {
    return proxyBoxStore(module, contextProvider.get());
  }

  public static DataModule_BoxStoreFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_BoxStoreFactory(module, contextProvider);
  }

  public static BoxStore proxyBoxStore(DataModule instance, Context context) {
    // A null store is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.boxStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the PreferenceHelper for the dependency graph by pulling a Context and a Gson from their
 * providers on each get() and passing them to PreferenceModule.preferenceHelper. get() delegates
 * to the static provideInstance, which resolves both providers and calls proxyPreferenceHelper.
 * That proxy rejects a null result with a NullPointerException carrying the given message. No
 * instance is cached here, so each get() calls the module method again.
 */
package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.calredex.tallyapp.data.pref.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceModule_PreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferenceModule_PreferenceHelperFactory(PreferenceModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceHelper get() {
    return provideInstance(module, contextProvider, gsonProvider);
  }

  public static PreferenceHelper provideInstance(PreferenceModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return proxyPreferenceHelper(module, contextProvider.get(), gsonProvider.get());
  }

  public static PreferenceModule_PreferenceHelperFactory create(PreferenceModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferenceModule_PreferenceHelperFactory(module, contextProvider, gsonProvider);
  }

  public static PreferenceHelper proxyPreferenceHelper(PreferenceModule instance, Context context,
      Gson gson) {
    // The module method is not marked nullable, so a null return fails here instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(instance.preferenceHelper(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

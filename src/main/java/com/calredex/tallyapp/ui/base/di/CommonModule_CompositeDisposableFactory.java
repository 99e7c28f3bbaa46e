/*
 * Wraps CommonModule.compositeDisposable() as a Dagger Factory: get() calls provideInstance, which
 * calls the proxy, which invokes the module method and rejects a null result. A new
 * CompositeDisposable is made on every call, so sharing one instance depends on the caller
 * wrapping this factory, as DaggerAdjustMoneyComponent does with DoubleCheck.
 */
package com.calredex.tallyapp.ui.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CommonModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CommonModule module;

  public CommonModule_CompositeDisposableFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(CommonModule module) {
    return proxyCompositeDisposable(module);
  }

  public static CommonModule_CompositeDisposableFactory create(CommonModule module) {
    return new CommonModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyCompositeDisposable(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

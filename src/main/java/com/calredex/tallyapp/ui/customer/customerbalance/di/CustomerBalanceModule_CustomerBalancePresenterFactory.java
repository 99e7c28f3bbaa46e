/*
 * Supplies CustomerBalancePresenter instances by reading each dependency from its Provider and
 * passing the values to CustomerBalanceModule.customerBalancePresenter. get delegates to the
 * static provideInstance, which resolves the four providers and calls
 * proxyCustomerBalancePresenter; that static method invokes the module and rejects a null result.
 * The static create and proxy methods let a component build or call the factory without holding an
 * instance. The factory caches nothing itself, so any reuse of a presenter has to come from a
 * wrapper around it.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.customer.customerbalance.CustomerBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomerBalanceModule_CustomerBalancePresenterFactory implements Factory<CustomerBalanceContract.CustomerBalancePresenter> {
  private final CustomerBalanceModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CommonDbHelper> commonDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  /**
   * Holds providers rather than values so dependencies are resolved only when a presenter is
   * requested, not when the factory is built.
   */
  public CustomerBalanceModule_CustomerBalancePresenterFactory(CustomerBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.commonDbHelperProvider = commonDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  /**
   * Each call builds a fresh presenter; in DaggerCustomerBalanceComponent a DoubleCheck wrapper
   * makes this run only once per component.
   */
  @Override
  public CustomerBalanceContract.CustomerBalancePresenter get() {
    return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, commonDbHelperProvider, tallyEventLoggerProvider);
  }

  public static CustomerBalanceContract.CustomerBalancePresenter provideInstance(
      CustomerBalanceModule module, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // Providers are read in the module method's parameter order: preference helper, disposable
    // container, database helper, event logger.
    return proxyCustomerBalancePresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), commonDbHelperProvider.get(), tallyEventLoggerProvider.get());
  }

  public static CustomerBalanceModule_CustomerBalancePresenterFactory create(
      CustomerBalanceModule module, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new CustomerBalanceModule_CustomerBalancePresenterFactory(module, preferenceHelperProvider, compositeDisposableProvider, commonDbHelperProvider, tallyEventLoggerProvider);
  }

  public static CustomerBalanceContract.CustomerBalancePresenter proxyCustomerBalancePresenter(
      CustomerBalanceModule instance, PreferenceHelper mPreferenceHelper,
      CompositeDisposable mCompositeDisposable, CommonDbHelper mDbHelper,
      TallyEventLogger eventLogger) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.customerBalancePresenter(mPreferenceHelper, mCompositeDisposable, mDbHelper, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

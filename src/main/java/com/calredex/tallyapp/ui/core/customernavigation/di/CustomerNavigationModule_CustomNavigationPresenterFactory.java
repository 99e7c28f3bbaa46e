/*
 * Turns CustomerNavigationModule's presenter method into a Dagger Factory. The constructor, or
 * create, stores the module and one Provider for each dependency. Each get pulls a value from
 * every provider and passes them to the module through proxyCustomNavigationPresenter, which
 * rejects a null result. The factory itself caches nothing, so the single presenter per component
 * comes from the DoubleCheck wrapper that DaggerCustomerNavigationComponent places around it.
 */
package com.calredex.tallyapp.ui.core.customernavigation.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.customernavigation.CustomNavigationContract.CustomNavigationPresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomerNavigationModule_CustomNavigationPresenterFactory
    implements Factory<CustomNavigationPresenter> {
  private final CustomerNavigationModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  private final Provider<CustomerDbHelper> customerDbHelperProvider;

  public CustomerNavigationModule_CustomNavigationPresenterFactory(
      CustomerNavigationModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
    this.customerDbHelperProvider = customerDbHelperProvider;
  }

  /**
   * Uses the module and providers stored at construction, so without a caching wrapper every call
   * would build a new presenter.
   */
  @Override
  public CustomNavigationPresenter get() {
    return provideInstance(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        tallyEventLoggerProvider,
        customerDbHelperProvider);
  }

  public static CustomNavigationPresenter provideInstance(
      CustomerNavigationModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider) {
    // Providers are read in the same order as the module method's parameters. Whether each one
    // returns a new or a shared value depends on that provider, for example a DoubleCheck-wrapped
    // one.
    return proxyCustomNavigationPresenter(
        module,
        preferenceHelperProvider.get(),
        compositeDisposableProvider.get(),
        tallyEventLoggerProvider.get(),
        customerDbHelperProvider.get());
  }

  /**
   * Static entry point used by the component; it does the same as the constructor.
   */
  public static CustomerNavigationModule_CustomNavigationPresenterFactory create(
      CustomerNavigationModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider) {
    return new CustomerNavigationModule_CustomNavigationPresenterFactory(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        tallyEventLoggerProvider,
        customerDbHelperProvider);
  }

  /**
   * Static, so the module method can be called with values already in hand, without a factory
   * instance.
   */
  public static CustomNavigationPresenter proxyCustomNavigationPresenter(
      CustomerNavigationModule instance,
      PreferenceHelper preferenceHelper,
      CompositeDisposable disposables,
      TallyEventLogger eventLogger,
      CustomerDbHelper customerDbHelper) {
    // A null from the module method throws a NullPointerException carrying this message, instead
    // of letting a null presenter reach the view.
    return Preconditions.checkNotNull(
        instance.customNavigationPresenter(
            preferenceHelper, disposables, eventLogger, customerDbHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the add-customer presenter for Dagger: it keeps the module and one provider per
 * dependency, and on each get pulls a value from every provider and passes them to the module's
 * addCustomerPresenter method. Scoping is not done here; a caller that wraps this factory decides
 * whether the result is reused. The static methods let the same construction run without a factory
 * instance, and a null from the module becomes a NullPointerException with a message.
 */
package com.calredex.tallyapp.ui.customer.addcustomer.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.customer.addcustomer.AddCustomerContract.AddCustomerPresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddCustomerModule_AddCustomerPresenterFactory implements Factory<AddCustomerPresenter> {
  /**
   * The module instance whose provides method actually creates the presenter.
   */
  private final AddCustomerModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CustomerDbHelper> customerDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public AddCustomerModule_AddCustomerPresenterFactory(
      AddCustomerModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.customerDbHelperProvider = customerDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  /**
   * Not cached: each call asks every provider again and calls the module again, so two calls give
   * two presenters.
   */
  @Override
  public AddCustomerPresenter get() {
    return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, customerDbHelperProvider, tallyEventLoggerProvider);
  }

  public static AddCustomerPresenter provideInstance(
      AddCustomerModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // Providers are read in the same order as the module method's parameters: preferences,
    // disposable, db helper, logger.
    return proxyAddCustomerPresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), customerDbHelperProvider.get(), tallyEventLoggerProvider.get());
  }

  /**
   * Same as the constructor; DaggerAddCustomerComponent uses this to wire the factory.
   */
  public static AddCustomerModule_AddCustomerPresenterFactory create(
      AddCustomerModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new AddCustomerModule_AddCustomerPresenterFactory(module, preferenceHelperProvider, compositeDisposableProvider, customerDbHelperProvider, tallyEventLoggerProvider);
  }

  public static AddCustomerPresenter proxyAddCustomerPresenter(
      AddCustomerModule instance,
      PreferenceHelper preferenceHelper,
      CompositeDisposable compositeDisposable,
      CustomerDbHelper customerDbHelper,
      TallyEventLogger tallyEventLogger) {
    // The module method is not marked nullable, so a null from it fails here rather than later in
    // whoever uses the presenter.
    return Preconditions.checkNotNull(
        instance.addCustomerPresenter(preferenceHelper, compositeDisposable, customerDbHelper, tallyEventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that produces the all-customers presenter by reading one value from each of four
 * providers and passing them to AllCustomerModule.allCustomerPresenter. create wires a factory
 * from a module and its providers. get delegates to the static provideInstance, which delegates to
 * proxyAllCustomerPresenter, where the module method is called and a null result is rejected.
 */
package com.calredex.tallyapp.ui.core.allcustomer.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.allcustomer.AllCustomerContact;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllCustomerModule_AllCustomerPresenterFactory
    implements Factory<AllCustomerContact.AllCustomerPresenter> {
  /**
   * Module instance whose provider method builds the presenter; the four providers below supply
   * that method's arguments.
   */
  private final AllCustomerModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  private final Provider<CustomerDbHelper> customerDbHelperProvider;

  public AllCustomerModule_AllCustomerPresenterFactory(
      AllCustomerModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
    this.customerDbHelperProvider = customerDbHelperProvider;
  }

  /**
   * Each call resolves the providers anew and builds a new presenter. Sharing comes from the
   * DoubleCheck wrapper that DaggerAllCustomerComponent puts around this factory.
   */
  @Override
  public AllCustomerContact.AllCustomerPresenter get() {
    return provideInstance(
        module,
        compositeDisposableProvider,
        preferenceHelperProvider,
        tallyEventLoggerProvider,
        customerDbHelperProvider);
  }

  /**
   * Static so the component can build a presenter from the module and providers without first
   * creating a factory instance.
   */
  public static AllCustomerContact.AllCustomerPresenter provideInstance(
      AllCustomerModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider) {
      // The provider values are read in the module method's parameter order: disposable,
      // preferences, logger, then database helper.
      return proxyAllCustomerPresenter(module, compositeDisposableProvider.get(), preferenceHelperProvider.get(), tallyEventLoggerProvider.get(), customerDbHelperProvider.get());  }

  /**
   * Only stores the module and providers; nothing is resolved until get is called.
   */
  public static AllCustomerModule_AllCustomerPresenterFactory create(
      AllCustomerModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider) {
    return new AllCustomerModule_AllCustomerPresenterFactory(
        module,
        compositeDisposableProvider,
        preferenceHelperProvider,
        tallyEventLoggerProvider,
        customerDbHelperProvider);
  }

  public static AllCustomerContact.AllCustomerPresenter proxyAllCustomerPresenter(
      AllCustomerModule instance,
      CompositeDisposable compositeDisposable,
      PreferenceHelper preferenceHelper,
      TallyEventLogger tallyEventLogger,
      CustomerDbHelper customerDbHelper) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        instance.allCustomerPresenter(
            compositeDisposable, preferenceHelper, tallyEventLogger, customerDbHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that creates the customer history presenter on demand. It holds the module and one
 * provider per dependency, and each get() pulls a value from every provider and passes them to the
 * module's @Provides method. No caching happens here; the component wraps this factory so that the
 * first result is reused. The static helpers let the same construction run with or without a
 * factory instance.
 */
package com.calredex.tallyapp.ui.core.customerhistory.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.customerhistory.CustomerHistoryContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomerHistoryModule_CustomerHistoryPresenterFactory implements Factory<CustomerHistoryContract.CustomerHistoryPresenter> {
  private final CustomerHistoryModule module;

  /**
   * Providers, not values, are stored, so dependencies are resolved at each get() and not when the
   * factory is built.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  public CustomerHistoryModule_CustomerHistoryPresenterFactory(CustomerHistoryModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
  }

  @Override
  public CustomerHistoryContract.CustomerHistoryPresenter get() {
    return provideInstance(module, compositeDisposableProvider, tallyEventLoggerProvider, preferenceHelperProvider, transactionDbHelperProvider);
  }

  public static CustomerHistoryContract.CustomerHistoryPresenter provideInstance(CustomerHistoryModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider) {
    // Each provider's get() is called here in the order disposable, logger, preferences, database
    // helper, matching the module method's parameter list.
    return proxyCustomerHistoryPresenter(module, compositeDisposableProvider.get(), tallyEventLoggerProvider.get(), preferenceHelperProvider.get(), transactionDbHelperProvider.get());
  }

  public static CustomerHistoryModule_CustomerHistoryPresenterFactory create(
      CustomerHistoryModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider) {
    // Plain constructor call with no checks, so a null provider only fails later, when get() runs.
    return new CustomerHistoryModule_CustomerHistoryPresenterFactory(module, compositeDisposableProvider, tallyEventLoggerProvider, preferenceHelperProvider, transactionDbHelperProvider);
  }

  public static CustomerHistoryContract.CustomerHistoryPresenter proxyCustomerHistoryPresenter(
      CustomerHistoryModule instance, CompositeDisposable disposable,
      TallyEventLogger tallyEventLogger, PreferenceHelper preferenceHelper,
      TransactionDbHelper transactionDbHelper) {
    // Because the method is not marked @Nullable, a null presenter from the module throws
    // NullPointerException with this message instead of entering the graph.
    return Preconditions.checkNotNull(instance.customerHistoryPresenter(disposable, tallyEventLogger, preferenceHelper, transactionDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

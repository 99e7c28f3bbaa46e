/*
 * Dagger factory that builds the presenter binding by resolving five dependency providers and
 * passing their values to the CashPaidModule method. Construction is lazy: create only stores the
 * module and providers, and nothing is resolved until get or provideInstance runs. The component
 * wraps this factory in a caching provider, so get normally runs once per component. A null result
 * from the module method ends in NullPointerException instead of being returned.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.CashTransactionContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CashPaidModule_CashReceivedPresenterFactory implements Factory<CashTransactionContract.CashPaidPresenter> {
  /**
   * Module whose method is invoked; holding the instance lets a caller-supplied module be used
   * instead of a default one.
   */
  private final CashPaidModule module;

  /**
   * Providers are kept unresolved and are asked for values only when a presenter is built, so each
   * build fetches fresh values from them.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CustomerDbHelper> customerDbHelperProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public CashPaidModule_CashReceivedPresenterFactory(
      CashPaidModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.customerDbHelperProvider = customerDbHelperProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  @Override
  public CashTransactionContract.CashPaidPresenter get() {
    // Every call delegates again and re-resolves all providers; reuse of one presenter comes only
    // from the caching provider that wraps this factory.
    return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, customerDbHelperProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
  }

  public static CashTransactionContract.CashPaidPresenter provideInstance(
      CashPaidModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // Providers are resolved in parameter order: preferences, disposable, customer helper,
    // transaction helper, then logger; one that throws stops construction before the module method
    // runs.
    return proxyCashReceivedPresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), customerDbHelperProvider.get(), transactionDbHelperProvider.get(), tallyEventLoggerProvider.get());
  }

  /**
   * Static entry point that the component calls during initialization; it only stores its
   * arguments.
   */
  public static CashPaidModule_CashReceivedPresenterFactory create(
      CashPaidModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CustomerDbHelper> customerDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new CashPaidModule_CashReceivedPresenterFactory(module, preferenceHelperProvider, compositeDisposableProvider, customerDbHelperProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
  }

  /**
   * Invokes the module method directly and turns a null result into a NullPointerException
   * carrying the given message.
   */
  public static CashTransactionContract.CashPaidPresenter proxyCashReceivedPresenter(CashPaidModule instance, PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, CustomerDbHelper customerDbHelper, TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {
    return Preconditions.checkNotNull(instance.cashReceivedPresenter(preferenceHelper, compositeDisposable, customerDbHelper, transactionDbHelper, tallyEventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

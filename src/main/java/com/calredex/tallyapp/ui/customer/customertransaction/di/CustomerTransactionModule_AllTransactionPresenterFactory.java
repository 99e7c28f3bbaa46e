/*
 * Supplies the presenter on demand by pulling each dependency from its Provider and passing them
 * to CustomerTransactionModule.allTransactionPresenter. get delegates to provideInstance, which
 * resolves the five providers and hands their values to proxyAllTransactionPresenter. That method
 * calls the module and rejects a null result. create and the constructor only store the module and
 * providers, so nothing is resolved until get is called. No caching happens here, so each get
 * builds a new presenter unless the caller wraps this factory.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.customer.customertransaction.AllTransactionContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomerTransactionModule_AllTransactionPresenterFactory
    implements Factory<AllTransactionContract.AllTransactionPresenter> {
  /**
   * Module whose allTransactionPresenter method builds each presenter.
   */
  private final CustomerTransactionModule module;

  /**
   * One provider per presenter dependency; each is queried again on every get, never stored as a
   * value.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CommonDbHelper> commonDbHelperProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public CustomerTransactionModule_AllTransactionPresenterFactory(
      CustomerTransactionModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.commonDbHelperProvider = commonDbHelperProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  @Override
  public AllTransactionContract.AllTransactionPresenter get() {
    return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, commonDbHelperProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
  }

  public static AllTransactionContract.AllTransactionPresenter provideInstance(CustomerTransactionModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // Java evaluates these provider calls left to right before the module is invoked, so a
    // provider that throws stops construction before any presenter exists.
    return proxyAllTransactionPresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), commonDbHelperProvider.get(), transactionDbHelperProvider.get(), tallyEventLoggerProvider.get());
  }

  /**
   * Static entry used when wiring the graph; equivalent to the constructor and performs no
   * argument validation.
   */
  public static CustomerTransactionModule_AllTransactionPresenterFactory create(
      CustomerTransactionModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new CustomerTransactionModule_AllTransactionPresenterFactory(module, preferenceHelperProvider, compositeDisposableProvider, commonDbHelperProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
  }

  public static AllTransactionContract.AllTransactionPresenter proxyAllTransactionPresenter(
      CustomerTransactionModule instance, PreferenceHelper preferenceHelper,
      CompositeDisposable compositeDisposable, CommonDbHelper commonDbHelper,
      TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.allTransactionPresenter(preferenceHelper, compositeDisposable, commonDbHelper, transactionDbHelper, tallyEventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

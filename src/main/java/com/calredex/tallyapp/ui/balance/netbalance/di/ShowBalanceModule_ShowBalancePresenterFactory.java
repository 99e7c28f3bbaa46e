/*
 * Adapts ShowBalanceModule.showBalancePresenter to the Provider interface. create() stores the
 * module and four dependency providers. Each get() goes through provideInstance, which resolves
 * every dependency once, and then through proxyShowBalancePresenter, which calls the module method
 * and rejects a null result. The factory keeps no instance of its own, so caching is left to the
 * DoubleCheck wrapper in the component.
 */
package com.calredex.tallyapp.ui.balance.netbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.netbalance.NetBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShowBalanceModule_ShowBalancePresenterFactory
    implements Factory<NetBalanceContract.NetBalancePresenter> {
  private final ShowBalanceModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public ShowBalanceModule_ShowBalancePresenterFactory(
      ShowBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  /**
   * Not cached: every call builds a new presenter and pulls a value from each of the four
   * providers.
   */
  @Override
  public NetBalanceContract.NetBalancePresenter get() {
    return provideInstance(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        transactionDbHelperProvider,
        tallyEventLoggerProvider);
  }

  /**
   * Resolves the providers in parameter order (preference helper, disposable, database helper,
   * then logger) before calling the module; an exception from any provider stops construction.
   */
  public static NetBalanceContract.NetBalancePresenter provideInstance(
      ShowBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return proxyShowBalancePresenter(
        module,
        preferenceHelperProvider.get(),
        compositeDisposableProvider.get(),
        transactionDbHelperProvider.get(),
        tallyEventLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by DaggerShowBalanceComponent.initialize; no
   * argument is checked for null here.
   */
  public static ShowBalanceModule_ShowBalancePresenterFactory create(
      ShowBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new ShowBalanceModule_ShowBalancePresenterFactory(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        transactionDbHelperProvider,
        tallyEventLoggerProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, so
   * callers never receive a null presenter.
   */
  public static NetBalanceContract.NetBalancePresenter proxyShowBalancePresenter(
      ShowBalanceModule instance,
      PreferenceHelper preferenceHelper,
      CompositeDisposable compositeDisposable,
      TransactionDbHelper transactionDbHelper,
      TallyEventLogger tallyEventLogger) {
    return Preconditions.checkNotNull(
        instance.showBalancePresenter(
            preferenceHelper, compositeDisposable, transactionDbHelper, tallyEventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

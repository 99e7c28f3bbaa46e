/*
 * Adapts DueBalanceModule.dueBalancePresenter to Dagger's Factory interface. create only stores
 * the module and the five providers; each get pulls a value from every provider and hands them to
 * the module method through provideInstance and proxyDueBalancePresenter, which also rejects a
 * null result. Caching is left to the caller, such as the DoubleCheck wrapper in
 * DaggerDueBalanceComponent.
 */
package com.calredex.tallyapp.ui.balance.duebalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.duebalance.DueBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DueBalanceModule_DueBalancePresenterFactory
    implements Factory<DueBalanceContract.DueBalancePresenter> {
  /**
   * Module instance whose dueBalancePresenter method is invoked on every get.
   */
  private final DueBalanceModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  private final Provider<CommonDbHelper> commonDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public DueBalanceModule_DueBalancePresenterFactory(
      DueBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
    this.commonDbHelperProvider = commonDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  @Override
  public DueBalanceContract.DueBalancePresenter get() {
    // Nothing is cached here: every get resolves the providers again and calls the module method
    // again.
    return provideInstance(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        transactionDbHelperProvider,
        commonDbHelperProvider,
        tallyEventLoggerProvider);
  }

  /**
   * Static, so the same construction path can run without a factory instance; the providers are
   * read in parameter order, preferences first and the logger last.
   */
  public static DueBalanceContract.DueBalancePresenter provideInstance(
      DueBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // What each get() returns depends on its provider, e.g. the DoubleCheck-wrapped
    // CompositeDisposable provider returns the same instance each time.
    return proxyDueBalancePresenter(
        module,
        preferenceHelperProvider.get(),
        compositeDisposableProvider.get(),
        transactionDbHelperProvider.get(),
        commonDbHelperProvider.get(),
        tallyEventLoggerProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called until get.
   */
  public static DueBalanceModule_DueBalancePresenterFactory create(
      DueBalanceModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new DueBalanceModule_DueBalancePresenterFactory(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        transactionDbHelperProvider,
        commonDbHelperProvider,
        tallyEventLoggerProvider);
  }

  public static DueBalanceContract.DueBalancePresenter proxyDueBalancePresenter(
      DueBalanceModule instance,
      PreferenceHelper preferenceHelper,
      CompositeDisposable compositeDisposable,
      TransactionDbHelper transactionDbHelper,
      CommonDbHelper commonDbHelper,
      TallyEventLogger tallyEventLogger) {
    // A null presenter from the module method throws NullPointerException with this message
    // instead of reaching the component.
    return Preconditions.checkNotNull(
        instance.dueBalancePresenter(
            preferenceHelper,
            compositeDisposable,
            transactionDbHelper,
            commonDbHelper,
            tallyEventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

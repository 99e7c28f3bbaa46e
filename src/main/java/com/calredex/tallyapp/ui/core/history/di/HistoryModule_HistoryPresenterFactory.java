/*
 * A Dagger factory for the history presenter. It holds the module and five dependency providers,
 * and each get resolves every provider and then calls the module's historyPresenter method. The
 * constructor and create only store references, so nothing is resolved before get. provideInstance
 * works from providers and proxyHistoryPresenter from plain values, so either kind of caller can
 * reuse the logic. The factory does no caching itself; DaggerHistoryComponent wraps it in
 * DoubleCheck.
 */
package com.calredex.tallyapp.ui.core.history.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.history.HistoryContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Unscoped on its own: each get builds a new presenter.
 */
public final class HistoryModule_HistoryPresenterFactory implements Factory<HistoryContract.HistoryPresenter> {
  private final HistoryModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  private final Provider<CommonDbHelper> commonDbHelperProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  /**
   * Stores the providers without calling them, so creating the factory has no side effects.
   */
  public HistoryModule_HistoryPresenterFactory(
      HistoryModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
    this.commonDbHelperProvider = commonDbHelperProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
  }

  /**
   * Hands the stored references to the static path so that the instance and static entry points
   * build presenters the same way.
   */
  @Override
  public HistoryContract.HistoryPresenter get() {
    return provideInstance(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        tallyEventLoggerProvider,
        commonDbHelperProvider,
        transactionDbHelperProvider);
  }

  /**
   * Resolves each provider once per call, in parameter order. With the providers from
   * DaggerHistoryComponent, the disposable comes from a memoized provider and is shared across
   * calls.
   */
  public static HistoryContract.HistoryPresenter provideInstance(
      HistoryModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider) {
    return proxyHistoryPresenter(
        module,
        preferenceHelperProvider.get(),
        compositeDisposableProvider.get(),
        tallyEventLoggerProvider.get(),
        commonDbHelperProvider.get(),
        transactionDbHelperProvider.get());
  }

  /**
   * Static creation method that DaggerHistoryComponent uses to build this factory.
   */
  public static HistoryModule_HistoryPresenterFactory create(
      HistoryModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<CommonDbHelper> commonDbHelperProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider) {
    return new HistoryModule_HistoryPresenterFactory(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        tallyEventLoggerProvider,
        commonDbHelperProvider,
        transactionDbHelperProvider);
  }

  /**
   * Calls the module method directly with values that are already resolved.
   */
  public static HistoryContract.HistoryPresenter proxyHistoryPresenter(
      HistoryModule instance,
      PreferenceHelper preferenceHelper,
      CompositeDisposable compositeDisposable,
      TallyEventLogger tallyEventLogger,
      CommonDbHelper commonDbHelper,
      TransactionDbHelper transactionDbHelper) {
    // The binding is not marked Nullable, so a null from the module method throws
    // NullPointerException here instead of reaching the component.
    return Preconditions.checkNotNull(
        instance.historyPresenter(
            preferenceHelper,
            compositeDisposable,
            tallyEventLogger,
            commonDbHelper,
            transactionDbHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns the module's presenter method into a Provider. It holds the module and four dependency
 * providers. get resolves each provider and passes the values to the module method, and the static
 * helpers let the same path run without a factory instance. Nothing is cached here, so each get
 * builds a new presenter unless a caller wraps the factory, as the component does with
 * DoubleCheck.
 */
package com.calredex.tallyapp.ui.transaction.newsaving.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.transaction.newsaving.NewSavingsContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewSavingsModule_NewSavingsPresenterFactory
    implements Factory<NewSavingsContract.NewSavingsPresenter> {
  /**
   * The module whose newSavingsPresenter method does the actual construction. It is not
   * null-checked here.
   */
  private final NewSavingsModule module;

  /**
   * Each of these providers is asked anew on every get, so their own scoping decides whether
   * values are shared between presenters.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<TransactionDbHelper> transactionDbHelperProvider;
  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public NewSavingsModule_NewSavingsPresenterFactory(
      NewSavingsModule module,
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

  @Override
  public NewSavingsContract.NewSavingsPresenter get() {
    // Delegates to the static path with the stored fields, so instance callers and static callers
    // share one route.
    return provideInstance(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        transactionDbHelperProvider,
        tallyEventLoggerProvider);
  }

  public static NewSavingsContract.NewSavingsPresenter provideInstance(
      NewSavingsModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // Resolves the four providers in parameter order (preferences, disposable, database helper,
    // logger) before any construction. An exception from one of them stops the remaining lookups.
    return proxyNewSavingsPresenter(
        module,
        preferenceHelperProvider.get(),
        compositeDisposableProvider.get(),
        transactionDbHelperProvider.get(),
        tallyEventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor; the component uses it when it builds its presenter
   * provider.
   */
  public static NewSavingsModule_NewSavingsPresenterFactory create(
      NewSavingsModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new NewSavingsModule_NewSavingsPresenterFactory(
        module,
        preferenceHelperProvider,
        compositeDisposableProvider,
        transactionDbHelperProvider,
        tallyEventLoggerProvider);
  }

  public static NewSavingsContract.NewSavingsPresenter proxyNewSavingsPresenter(
      NewSavingsModule instance,
      PreferenceHelper preferenceHelper,
      CompositeDisposable compositeDisposable,
      TransactionDbHelper transactionDbHelper,
      TallyEventLogger eventLogger) {
    // A null from the module method becomes a NullPointerException with the message below instead
    // of reaching callers.
    return Preconditions.checkNotNull(
        instance.newSavingsPresenter(
            preferenceHelper, compositeDisposable, transactionDbHelper, eventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns AdjustMoneyModule.adjustMoneyPresenter into a Dagger Factory for the presenter. The
 * factory keeps the module and one Provider per dependency. get() passes them to provideInstance,
 * which resolves each Provider once and hands the five values to proxyAdjustMoneyPresenter; that
 * method calls the module method and throws if it returns null. Nothing is cached here, so each
 * get() builds a new presenter; single-instance behaviour comes from the DoubleCheck wrapper in
 * DaggerAdjustMoneyComponent.
 */
package com.calredex.tallyapp.ui.core.adjust.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.adjust.AdjustContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AdjustMoneyModule_AdjustMoneyPresenterFactory implements Factory<AdjustContract.AdjustMoneyPresenter> {
  private final AdjustMoneyModule module;

  /**
   * Providers are held rather than values, so each dependency is fetched only when a presenter is
   * built. How widely each value is shared is decided by whoever created its Provider.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  private final Provider<CommonDbHelper> commonDbHelperProvider;

  public AdjustMoneyModule_AdjustMoneyPresenterFactory(
      AdjustMoneyModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<CommonDbHelper> commonDbHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
    this.commonDbHelperProvider = commonDbHelperProvider;
  }

  @Override
  public AdjustContract.AdjustMoneyPresenter get() {
    return provideInstance(module, compositeDisposableProvider, preferenceHelperProvider, tallyEventLoggerProvider, transactionDbHelperProvider, commonDbHelperProvider);
  }

  public static AdjustContract.AdjustMoneyPresenter provideInstance(AdjustMoneyModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<CommonDbHelper> commonDbHelperProvider) {
    // Calls get() on every provider in parameter order before the module runs. A provider that
    // throws aborts the build before any presenter is constructed.
    return proxyAdjustMoneyPresenter(module, compositeDisposableProvider.get(), preferenceHelperProvider.get(), tallyEventLoggerProvider.get(), transactionDbHelperProvider.get(), commonDbHelperProvider.get());
  }

  public static AdjustMoneyModule_AdjustMoneyPresenterFactory create(
      AdjustMoneyModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider,
      Provider<TransactionDbHelper> transactionDbHelperProvider,
      Provider<CommonDbHelper> commonDbHelperProvider) {
    // Static creator used by the component. It only stores the providers and calls none of them,
    // so creating the factory triggers no dependency lookups.
    return new AdjustMoneyModule_AdjustMoneyPresenterFactory(module, compositeDisposableProvider, preferenceHelperProvider, tallyEventLoggerProvider, transactionDbHelperProvider, commonDbHelperProvider);
  }

  public static AdjustContract.AdjustMoneyPresenter proxyAdjustMoneyPresenter(
      AdjustMoneyModule instance,
      CompositeDisposable compositeDisposable,
      PreferenceHelper preferenceHelper,
      TallyEventLogger tallyEventLogger,
      TransactionDbHelper transactionDbHelper,
      CommonDbHelper commonDbHelper) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.adjustMoneyPresenter(compositeDisposable, preferenceHelper, tallyEventLogger, transactionDbHelper, commonDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

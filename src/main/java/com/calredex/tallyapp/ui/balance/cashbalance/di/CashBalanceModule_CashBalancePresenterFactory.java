/*
 * Wraps CashBalanceModule's presenter method as a Dagger Factory. It holds the module and one
 * Provider for each of the five dependencies. create only captures them; nothing is resolved yet.
 * Each get resolves every provider, in argument order, through provideInstance, then calls the
 * module method through proxyCashBalancePresenter. That last step rejects a null result. No
 * instance is cached here: any reuse comes from whatever wraps this factory.
 */
package com.calredex.tallyapp.ui.balance.cashbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.cashbalance.CashBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CashBalanceModule_CashBalancePresenterFactory implements Factory<CashBalanceContract.CashBalancePresenter> {
  /**
   * The module instance whose cashBalancePresenter method is called on every get.
   */
  private final CashBalanceModule module;

  /**
   * The providers are stored unresolved, so each dependency is fetched only when a presenter is
   * built, not when the factory is created.
   */
  private final Provider<PreferenceHelper> prefHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TransactionDbHelper> mTransactionDbHelperProvider;

  private final Provider<CommonDbHelper> mCommonDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public CashBalanceModule_CashBalancePresenterFactory(
      CashBalanceModule module,
      Provider<PreferenceHelper> prefHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> mTransactionDbHelperProvider,
      Provider<CommonDbHelper> mCommonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.prefHelperProvider = prefHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mTransactionDbHelperProvider = mTransactionDbHelperProvider;
    this.mCommonDbHelperProvider = mCommonDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  /**
   * Each call builds a new presenter by resolving all providers again. Single-instance behaviour
   * has to come from a caching wrapper such as DoubleCheck.
   */
  @Override
  public CashBalanceContract.CashBalancePresenter get() {
    return provideInstance(
        module,
        prefHelperProvider,
        compositeDisposableProvider,
        mTransactionDbHelperProvider,
        mCommonDbHelperProvider,
        tallyEventLoggerProvider);
  }

  /**
   * Calls get on each provider in the order of the module method's parameters, then passes the
   * resolved values on. If any provider throws, no presenter is built.
   */
  public static CashBalanceContract.CashBalancePresenter provideInstance(
      CashBalanceModule module,
      Provider<PreferenceHelper> prefHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> mTransactionDbHelperProvider,
      Provider<CommonDbHelper> mCommonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return proxyCashBalancePresenter(
        module,
        prefHelperProvider.get(),
        compositeDisposableProvider.get(),
        mTransactionDbHelperProvider.get(),
        mCommonDbHelperProvider.get(),
        tallyEventLoggerProvider.get());
  }

  /**
   * Only stores the module and providers. It does no lookups, so it is cheap to call while a
   * component is being set up.
   */
  public static CashBalanceModule_CashBalancePresenterFactory create(
      CashBalanceModule module,
      Provider<PreferenceHelper> prefHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<TransactionDbHelper> mTransactionDbHelperProvider,
      Provider<CommonDbHelper> mCommonDbHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new CashBalanceModule_CashBalancePresenterFactory(
        module,
        prefHelperProvider,
        compositeDisposableProvider,
        mTransactionDbHelperProvider,
        mCommonDbHelperProvider,
        tallyEventLoggerProvider);
  }

  /** Proxies {@link CashBalanceModule#cashBalancePresenter(PreferenceHelper, CompositeDisposable, TransactionDbHelper, CommonDbHelper, TallyEventLogger)}. */
  public static CashBalanceContract.CashBalancePresenter proxyCashBalancePresenter(
      CashBalanceModule instance,
      PreferenceHelper prefHelper,
      CompositeDisposable compositeDisposable,
      TransactionDbHelper mTransactionDbHelper,
      CommonDbHelper mCommonDbHelper,
      TallyEventLogger tallyEventLogger) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null to the caller.
    return Preconditions.checkNotNull(
        instance.cashBalancePresenter(
            prefHelper, compositeDisposable, mTransactionDbHelper, mCommonDbHelper, tallyEventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

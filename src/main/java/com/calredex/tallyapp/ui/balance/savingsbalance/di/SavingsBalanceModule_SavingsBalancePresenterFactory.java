/*
 * Adapts SavingsBalanceModule.savingsBalancePresenter to the Provider interface so the component
 * can build the presenter lazily. create stores the module and four dependency providers; get
 * resolves each provider and passes the results to the module method, whose result is checked for
 * null before it is returned. The factory itself caches nothing.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.savingsbalance.SavingsBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SavingsBalanceModule_SavingsBalancePresenterFactory implements Factory<SavingsBalanceContract.SavingsBalancePresenter> {
  private final SavingsBalanceModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<TransactionDbHelper> transactionDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public SavingsBalanceModule_SavingsBalancePresenterFactory(SavingsBalanceModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<TransactionDbHelper> transactionDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider) {  
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.transactionDbHelperProvider = transactionDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  @Override
  public SavingsBalanceContract.SavingsBalancePresenter get() {  
    return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
  }

  public static SavingsBalanceContract.SavingsBalancePresenter provideInstance(SavingsBalanceModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<TransactionDbHelper> transactionDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider) {  
    // Dependencies are fetched in parameter order, so an exception from an earlier provider means
    // the later ones are never asked.
    return proxySavingsBalancePresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), transactionDbHelperProvider.get(), tallyEventLoggerProvider.get());
  }

  public static SavingsBalanceModule_SavingsBalancePresenterFactory create(SavingsBalanceModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<TransactionDbHelper> transactionDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider) {  
    // Only stores the references; no dependency is resolved until get is called.
    return new SavingsBalanceModule_SavingsBalancePresenterFactory(module, preferenceHelperProvider, compositeDisposableProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
  }

  public static SavingsBalanceContract.SavingsBalancePresenter proxySavingsBalancePresenter(SavingsBalanceModule instance, PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {  
    // A null from the module method throws NullPointerException with this message instead of being
    // returned to the component.
    return Preconditions.checkNotNull(instance.savingsBalancePresenter(preferenceHelper, compositeDisposable, transactionDbHelper, tallyEventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the object graph for the savings balance presenter. The Builder collects a required
 * TallyAppComponent and optional modules, build fills in default modules, and the constructor
 * wires every provider once in initialize. Three small provider classes pull the preference
 * helper, transaction database helper and event logger from the parent component on request. The
 * CompositeDisposable and presenter providers cache their first result, so getPresenter returns
 * the same presenter for the life of one component instance.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.savingsbalance.SavingsBalanceContract;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSavingsBalanceComponent implements SavingsBalanceComponent {
  /**
   * Not cached: each get asks the parent component again, though the presenter built from it is
   * created only once.
   */
  private PreferenceHelperProvider getPreferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private TransactionDbHelperProvider getTransactionDbHelperProvider;

  private TallyEventLoggerProvider getTallyEventLoggerProvider;

  private Provider<SavingsBalanceContract.SavingsBalancePresenter> savingsBalancePresenterProvider;

  private DaggerSavingsBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getPreferenceHelperProvider =
        new PreferenceHelperProvider(builder.tallyAppComponent);
    // DoubleCheck caches the first CompositeDisposable, so every consumer in this component shares
    // one instance.
    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getTransactionDbHelperProvider =
        new TransactionDbHelperProvider(builder.tallyAppComponent);
    this.getTallyEventLoggerProvider =
        new TallyEventLoggerProvider(builder.tallyAppComponent);
    // Wrapping in DoubleCheck enforces the @PerActivity scope: the first getPresenter call builds
    // the presenter and later calls return the cached one.
    this.savingsBalancePresenterProvider =
        DoubleCheck.provider(
            SavingsBalanceModule_SavingsBalancePresenterFactory.create(
                builder.savingsBalanceModule,
                getPreferenceHelperProvider,
                compositeDisposableProvider,
                getTransactionDbHelperProvider,
                getTallyEventLoggerProvider));
  }

  @Override
  public SavingsBalanceContract.SavingsBalancePresenter getPresenter() {
    return savingsBalancePresenterProvider.get();
  }

  public static final class Builder {
    private SavingsBalanceModule savingsBalanceModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {
    }

    /**
     * Both modules have no-argument defaults but the parent component has none, so omitting
     * tallyAppComponent throws IllegalStateException here rather than failing later during
     * resolution.
     */
    public SavingsBalanceComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (savingsBalanceModule == null) {
        this.savingsBalanceModule = new SavingsBalanceModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSavingsBalanceComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
     */
    public Builder savingsBalanceModule(SavingsBalanceModule savingsBalanceModule) {
      this.savingsBalanceModule = Preconditions.checkNotNull(savingsBalanceModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder tallyAppComponent(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = Preconditions.checkNotNull(tallyAppComponent);
      return this;
    }
  }

  private static class PreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    PreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      // checkNotNull turns a null from the parent component into a NullPointerException carrying
      // this message when the dependency is resolved.
      return Preconditions.checkNotNull(tallyAppComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TransactionDbHelperProvider implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TransactionDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TransactionDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getTransactionDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TallyEventLogger get() {
      return Preconditions.checkNotNull(tallyAppComponent.getTallyEventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

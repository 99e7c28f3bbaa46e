/*
 * Implements AdjustMoneyComponent. A Builder collects the modules and the required
 * TallyAppComponent, and initialize wires a graph of providers once, at construction. Four small
 * provider classes forward to TallyAppComponent getters and reject null. The CompositeDisposable
 * and presenter providers are wrapped in DoubleCheck, and getPresenter simply reads the presenter
 * provider. As a result, one component instance hands out the same presenter on each call, and
 * that presenter holds the same CompositeDisposable.
 */
package com.calredex.tallyapp.ui.core.adjust.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.adjust.AdjustContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAdjustMoneyComponent implements AdjustMoneyComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private PreferenceHelperProvider preferenceHelperProvider;

  private TallyEventLoggerProvider tallyEventLoggerProvider;

  private TransactionDbHelperProvider transactionDbHelperProvider;

  private CommonDbHelperProvider commonDbHelperProvider;

  private Provider<AdjustContract.AdjustMoneyPresenter> adjustMoneyPresenterProvider;

  private DaggerAdjustMoneyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory, so everything in this component shares one
    // CompositeDisposable for the component's lifetime, matching the PerActivity scope.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    // These app-component providers are not memoized: each get() asks TallyAppComponent again,
    // leaving any sharing to that component's own scoping.
    this.preferenceHelperProvider =
        new PreferenceHelperProvider(builder.tallyAppComponent);
    this.tallyEventLoggerProvider =
        new TallyEventLoggerProvider(builder.tallyAppComponent);
    this.transactionDbHelperProvider =
        new TransactionDbHelperProvider(builder.tallyAppComponent);
    this.commonDbHelperProvider =
        new CommonDbHelperProvider(builder.tallyAppComponent);
    // This must run after the dependency providers above are assigned, because the factory
    // captures the provider references when it is created; moving it earlier would pass nulls.
    // With the DoubleCheck wrapper, the first getPresenter() builds the presenter and later calls
    // return that same instance.
    this.adjustMoneyPresenterProvider =
        DoubleCheck.provider(
            AdjustMoneyModule_AdjustMoneyPresenterFactory.create(
                builder.adjustMoneyModule,
                compositeDisposableProvider,
                preferenceHelperProvider,
                tallyEventLoggerProvider,
                transactionDbHelperProvider,
                commonDbHelperProvider));
  }

  @Override
  public AdjustContract.AdjustMoneyPresenter getPresenter() {
    return adjustMoneyPresenterProvider.get();
  }

  public static final class Builder {
    private AdjustMoneyModule adjustMoneyModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {
    }

    /**
     * Missing modules default to fresh no-argument instances, since neither module has fields.
     * TallyAppComponent has no default, so build() throws IllegalStateException if
     * tallyAppComponent(...) was never called.
     */
    public AdjustMoneyComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (adjustMoneyModule == null) {
        this.adjustMoneyModule = new AdjustMoneyModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdjustMoneyComponent(this);
    }

    public Builder adjustMoneyModule(AdjustMoneyModule adjustMoneyModule) {
      // Each setter rejects null at once via checkNotNull, so a null argument fails here instead
      // of falling back to the default in build().
      this.adjustMoneyModule = Preconditions.checkNotNull(adjustMoneyModule);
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

  /**
   * Each of these four provider classes adapts one TallyAppComponent getter to a Provider and
   * turns a null result into a NullPointerException with a fixed message.
   */
  private static class PreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    PreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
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

  private static class CommonDbHelperProvider implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    CommonDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CommonDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getCommonDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

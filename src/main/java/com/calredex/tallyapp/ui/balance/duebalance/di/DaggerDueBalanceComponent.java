/*
 * Implements DueBalanceComponent by wiring providers for the due-balance presenter and its five
 * dependencies. Builder collects the modules and the required TallyAppComponent; build fills in
 * default modules and passes itself to the constructor, which runs initialize once to create every
 * provider. Four small adapter classes read the helpers and the logger from TallyAppComponent, and
 * the CompositeDisposable comes from CommonModule. getPresenter then returns the presenter cached
 * by this component instance.
 */
package com.calredex.tallyapp.ui.balance.duebalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.duebalance.DueBalanceContract;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerDueBalanceComponent implements DueBalanceComponent {
  private CommonDbHelperProvider getCommonDbHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private PreferenceHelperProvider getPreferenceHelperProvider;

  private TransactionDbHelperProvider getTransactionDbHelperProvider;

  private TallyEventLoggerProvider getTallyEventLoggerProvider;

  private Provider<DueBalanceContract.DueBalancePresenter> dueBalancePresenterProvider;

  private DaggerDueBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The dependency providers are created before the presenter provider because the presenter
   * factory receives them as arguments.
   */
  private void initialize(final Builder builder) {

    this.getPreferenceHelperProvider = new PreferenceHelperProvider(builder.tallyAppComponent);

    // DoubleCheck memoizes the factory, so one CompositeDisposable is made lazily on first use and
    // reused for this component.
    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));

    this.getTransactionDbHelperProvider = new TransactionDbHelperProvider(builder.tallyAppComponent);

    this.getCommonDbHelperProvider = new CommonDbHelperProvider(builder.tallyAppComponent);

    this.getTallyEventLoggerProvider = new TallyEventLoggerProvider(builder.tallyAppComponent);

    // Also wrapped in DoubleCheck: the first getPresenter call builds the presenter and every
    // later call on the same component returns that instance. A new component builds a new
    // presenter.
    this.dueBalancePresenterProvider =
        DoubleCheck.provider(
            DueBalanceModule_DueBalancePresenterFactory.create(
                builder.dueBalanceModule,
                getPreferenceHelperProvider,
                compositeDisposableProvider,
                getTransactionDbHelperProvider,
                getCommonDbHelperProvider,
                getTallyEventLoggerProvider));
  }

  @Override
  public DueBalanceContract.DueBalancePresenter getPresenter() {
    return dueBalancePresenterProvider.get();
  }

  /**
   * Nothing is built until build; the setters may be called in any order, and only the last value
   * given to each is kept.
   */
  public static final class Builder {
    private DueBalanceModule dueBalanceModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    public DueBalanceComponent build() {
      // Missing modules are created with their no-argument constructors, but the app component has
      // no default, so its absence throws IllegalStateException.
      if (dueBalanceModule == null) {
        this.dueBalanceModule = new DueBalanceModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDueBalanceComponent(this);
    }

    public Builder dueBalanceModule(DueBalanceModule dueBalanceModule) {
      // checkNotNull rejects a null module at once with a NullPointerException instead of letting
      // it fail later in build.
      this.dueBalanceModule = Preconditions.checkNotNull(dueBalanceModule);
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
   * Asks the app component for CommonDbHelper on every get and does not cache the result; the
   * three classes below do the same for their own types.
   */
  private static class CommonDbHelperProvider implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    CommonDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CommonDbHelper get() {
      // A null from the app component throws NullPointerException with this message instead of
      // being passed on.
      return Preconditions.checkNotNull(
          tallyAppComponent.getCommonDbHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    PreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getPreferenceHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TransactionDbHelperProvider implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TransactionDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TransactionDbHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getTransactionDbHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TallyEventLogger get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getTallyEventLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Implements CashBalanceComponent by wiring providers together once, in initialize, when the
 * Builder builds it. Four small adapter classes forward to the app component for the preference
 * helper, transaction and common database helpers, and event logger. The CompositeDisposable comes
 * from CommonModule. These providers feed the presenter factory, whose output is cached with
 * DoubleCheck. Every getPresenter call on one component therefore returns the same presenter,
 * while a new component builds a new one.
 */
package com.calredex.tallyapp.ui.balance.cashbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.cashbalance.CashBalanceContract;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerCashBalanceComponent implements CashBalanceComponent {
  /**
   * Caching provider for the presenter; it is filled last in initialize because it depends on all
   * the other providers.
   */
  private Provider<CashBalanceContract.CashBalancePresenter> cashBalancePresenterProvider;

  /**
   * Adapter fields over the app component. They do not cache, so each get asks the app component
   * again.
   */
  private com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper
      getPreferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper
      getTransactionDbHelperProvider;

  private com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper
      getCommonDbHelperProvider;

  private com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger
      getTallyEventLoggerProvider;

  /**
   * Private so that instances come only from Builder.build, which checks its inputs first.
   */
  private DaggerCashBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The dependency providers are assigned before the presenter provider because the presenter
   * factory captures their current values. Moving that assignment up would capture null fields and
   * fail later when get is called.
   */
  private void initialize(final Builder builder) {

    this.getPreferenceHelperProvider =
        new com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper(
            builder.tallyAppComponent);

    // DoubleCheck makes the CompositeDisposable a single instance for this component, shared by
    // anything built through it here.
    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));

    this.getTransactionDbHelperProvider =
        new com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper(
            builder.tallyAppComponent);

    this.getCommonDbHelperProvider =
        new com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper(
            builder.tallyAppComponent);

    this.getTallyEventLoggerProvider =
        new com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger(
            builder.tallyAppComponent);

    // DoubleCheck runs the factory on the first get only and returns that cached presenter
    // afterwards. The presenter and its CompositeDisposable therefore stay paired for the
    // component's lifetime.
    this.cashBalancePresenterProvider =
        DoubleCheck.provider(
            CashBalanceModule_CashBalancePresenterFactory.create(
                builder.cashBalanceModule,
                getPreferenceHelperProvider,
                compositeDisposableProvider,
                getTransactionDbHelperProvider,
                getCommonDbHelperProvider,
                getTallyEventLoggerProvider));
  }

  @Override
  public CashBalanceContract.CashBalancePresenter getPresenter() {
    return cashBalancePresenterProvider.get();
  }

  /**
   * Collects the two modules and the app component before building. The setters reject null right
   * away, and build fills in any module left unset.
   */
  public static final class Builder {
    private CashBalanceModule cashBalanceModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    public Builder cashBalanceModule(CashBalanceModule cashBalanceModule) {
      this.cashBalanceModule = Preconditions.checkNotNull(cashBalanceModule);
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

    /**
     * CommonModule and CashBalanceModule can be built with no arguments, so defaults are created
     * when they are missing. The app component cannot be, so a missing one throws
     * IllegalStateException here rather than a null failure later.
     */
    public CashBalanceComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (cashBalanceModule == null) {
        this.cashBalanceModule = new CashBalanceModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(
            TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashBalanceComponent(this);
    }
  }

  /**
   * Each adapter class like this one forwards get to a single app component method. It throws
   * NullPointerException if that method returns null.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper
      implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getPreferenceHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, here for the transaction database helper.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper
      implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TransactionDbHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getTransactionDbHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, here for the common database helper.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper
      implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CommonDbHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getCommonDbHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, here for the event logger.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger
      implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger(
        TallyAppComponent tallyAppComponent) {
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

/*
 * Assembles the injection graph for the customer transaction screen and hands out its presenter.
 * The Builder collects the two modules and the required TallyAppComponent, and build fills in
 * default modules. initialize then wires the providers: four adapters forwarding to
 * TallyAppComponent's accessors, a cached CompositeDisposable provider, and a cached presenter
 * provider built on CustomerTransactionModule_AllTransactionPresenterFactory. getPresenter reads
 * the cached presenter provider. The first call creates the presenter, and later calls return that
 * same object for the lifetime of the component.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.customer.customertransaction.AllTransactionContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerCustomerTransactionComponent implements CustomerTransactionComponent {
  /**
   * Forwarding adapter with no caching of its own, so each get asks TallyAppComponent again.
   */
  private Provider<PreferenceHelper> getPreferenceHelperProvider;

  /**
   * Wrapped in DoubleCheck, so every consumer within this component shares one
   * CompositeDisposable.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<CommonDbHelper> getCommonDbHelperProvider;

  private Provider<TransactionDbHelper> getTransactionDbHelperProvider;

  private Provider<TallyEventLogger> getTallyEventLoggerProvider;

  /**
   * DoubleCheck memoizes the first presenter, which gives the PerActivity scope: one presenter per
   * component instance.
   */
  private Provider<AllTransactionContract.AllTransactionPresenter> allTransactionPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked
   * tallyAppComponent.
   */
  private DaggerCustomerTransactionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getPreferenceHelperProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper(builder.tallyAppComponent);
    // Uses the commonModule that build guarantees is non-null.
    this.compositeDisposableProvider = DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getCommonDbHelperProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper(builder.tallyAppComponent);
    this.getTransactionDbHelperProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper(builder.tallyAppComponent);
    this.getTallyEventLoggerProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger(builder.tallyAppComponent);
    this.allTransactionPresenterProvider = DoubleCheck.provider(CustomerTransactionModule_AllTransactionPresenterFactory.create(builder.customerTransactionModule, getPreferenceHelperProvider, compositeDisposableProvider, getCommonDbHelperProvider, getTransactionDbHelperProvider, getTallyEventLoggerProvider));
  }

  @Override
  public AllTransactionContract.AllTransactionPresenter getPresenter() {
    return allTransactionPresenterProvider.get();
  }

  /**
   * Calls getCommonDbHelper on every get and throws NullPointerException if it returns null, so a
   * null from TallyAppComponent fails here rather than inside the presenter.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CommonDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getCommonDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check as above, for the preference helper.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check, for the event logger.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TallyEventLogger get() {
      return Preconditions.checkNotNull(tallyAppComponent.getTallyEventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check, for the transaction database helper.
   */
  private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper(
        TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TransactionDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getTransactionDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The setters reject null with checkNotNull, so leaving a module unset is the only way to get
   * its default. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private CustomerTransactionModule customerTransactionModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {
    }

    public Builder customerTransactionModule(CustomerTransactionModule customerTransactionModule) {
      this.customerTransactionModule = Preconditions.checkNotNull(customerTransactionModule);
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
     * Modules fall back to fresh default instances, but TallyAppComponent has no default, and
     * omitting it throws IllegalStateException naming that class. Each build returns a new
     * component with its own presenter.
     */
    public CustomerTransactionComponent build() {
      if (customerTransactionModule == null) {
        this.customerTransactionModule = new CustomerTransactionModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerTransactionComponent(this);
    }
  }
}

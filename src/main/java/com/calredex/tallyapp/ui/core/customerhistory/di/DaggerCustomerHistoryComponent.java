/*
 * Builds and holds the customer history object graph for one activity. The Builder gathers the app
 * component and optional modules. initialize then chains providers so the presenter factory
 * receives a cached CompositeDisposable plus three adapters that forward to the app component.
 * getPresenter reads the cached presenter provider, so the first call constructs the presenter and
 * later calls on the same instance reuse it.
 */
package com.calredex.tallyapp.ui.core.customerhistory.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.customerhistory.CustomerHistoryContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerCustomerHistoryComponent implements CustomerHistoryComponent {
  /**
   * These three adapters are not cached: every get() asks the app component again, and any reuse
   * comes from that component.
   */
  private TallyAppComponentPreferenceHelperProvider getPreferenceHelperProvider;

  private TallyAppComponentTallyEventLoggerProvider getTallyEventLoggerProvider;

  private TallyAppComponentTransactionDbHelperProvider getTransactionDbHelperProvider;

  /**
   * Wrapped in DoubleCheck, so one CompositeDisposable is shared by everything this component
   * builds.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<CustomerHistoryContract.CustomerHistoryPresenter> customerHistoryPresenterProvider;

  private DaggerCustomerHistoryComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters here. Every provider must be assigned before the presenter factory is created,
   * because create captures the current field values, and a field still null at that point would
   * be captured as null.
   */
  private void initialize(final Builder builder) {

    this.compositeDisposableProvider = DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));

    this.getTallyEventLoggerProvider = new TallyAppComponentTallyEventLoggerProvider(builder.tallyAppComponent);

    this.getPreferenceHelperProvider = new TallyAppComponentPreferenceHelperProvider(builder.tallyAppComponent);

    this.getTransactionDbHelperProvider = new TallyAppComponentTransactionDbHelperProvider(builder.tallyAppComponent);

    // DoubleCheck makes the presenter lazy and single per component: nothing is built until
    // getPresenter is first called.
    this.customerHistoryPresenterProvider = DoubleCheck.provider(CustomerHistoryModule_CustomerHistoryPresenterFactory.create(builder.customerHistoryModule, compositeDisposableProvider, getTallyEventLoggerProvider, getPreferenceHelperProvider, getTransactionDbHelperProvider));
  }

  @Override
  public CustomerHistoryContract.CustomerHistoryPresenter getPresenter() {
    return customerHistoryPresenterProvider.get();
  }

  public static final class Builder {
    private CustomerHistoryModule customerHistoryModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {
    }

    /**
     * Both modules have no-arg defaults and are created when not supplied; only the app component
     * is mandatory. For example, builder().build() without tallyAppComponent(...) throws
     * IllegalStateException naming TallyAppComponent.
     */
    public CustomerHistoryComponent build() {
      if (customerHistoryModule == null) {
        this.customerHistoryModule = new CustomerHistoryModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerHistoryComponent(this);
    }

    public Builder customerHistoryModule(CustomerHistoryModule customerHistoryModule) {
      // checkNotNull rejects null at the setter, so build never sees a null module that was set
      // explicitly.
      this.customerHistoryModule = Preconditions.checkNotNull(customerHistoryModule);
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
   * Adapts one app component method into a Provider, turning a null return into a
   * NullPointerException with the message below.
   */
  private static class TallyAppComponentPreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentPreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TallyAppComponentTallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentTallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TallyEventLogger get() {
      return Preconditions.checkNotNull(tallyAppComponent.getTallyEventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TallyAppComponentTransactionDbHelperProvider implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentTransactionDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TransactionDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getTransactionDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

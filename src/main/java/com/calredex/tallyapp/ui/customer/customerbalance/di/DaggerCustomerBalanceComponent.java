/*
 * Wires the customer balance object graph for one activity: the Builder collects the modules and
 * the required TallyAppComponent, initialize turns them into providers, and getPresenter reads the
 * presenter from the last of them. Preference helper, database helper and event logger come from
 * the app component through small adapter providers, while the CompositeDisposable comes from
 * CommonModule. The CompositeDisposable and presenter providers are both wrapped in DoubleCheck,
 * so one component instance holds a single disposable container and a single presenter built with
 * it. The private constructor runs initialize, so the providers exist before getPresenter can be
 * called.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.customer.customerbalance.CustomerBalanceContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerCustomerBalanceComponent implements CustomerBalanceComponent {
  private TallyAppComponentPreferenceHelperProvider getPreferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private TallyAppComponentCommonDbHelperProvider getCommonDbHelperProvider;

  private TallyAppComponentTallyEventLoggerProvider getTallyEventLoggerProvider;

  private Provider<CustomerBalanceContract.CustomerBalancePresenter> customerBalancePresenterProvider;

  /**
   * Only reachable through Builder.build, which has already checked that the app component is set.
   */
  private DaggerCustomerBalanceComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory on the last line takes the four providers created above
   * it, so they must be assigned first.
   */
  private void initialize(final Builder builder) {
    this.getPreferenceHelperProvider = new TallyAppComponentPreferenceHelperProvider(builder.tallyAppComponent);
    // DoubleCheck caches the first CompositeDisposable, so every later request within this
    // component gets the same container.
    this.compositeDisposableProvider = DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getCommonDbHelperProvider = new TallyAppComponentCommonDbHelperProvider(builder.tallyAppComponent);
    this.getTallyEventLoggerProvider = new TallyAppComponentTallyEventLoggerProvider(builder.tallyAppComponent);
    this.customerBalancePresenterProvider = DoubleCheck.provider(CustomerBalanceModule_CustomerBalancePresenterFactory.create(builder.customerBalanceModule, getPreferenceHelperProvider, compositeDisposableProvider, getCommonDbHelperProvider, getTallyEventLoggerProvider));
  }

  @Override
  public CustomerBalanceContract.CustomerBalancePresenter getPresenter() {
    // The first call builds the presenter through the factory; later calls return the cached
    // instance.
    return customerBalancePresenterProvider.get();
  }

  /**
   * Adapts a TallyAppComponent accessor to Provider; it does not cache, so each get asks the app
   * component again and throws NullPointerException on a null answer.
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

  /**
   * Same adapter pattern, for the database helper.
   */
  private static class TallyAppComponentCommonDbHelperProvider implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentCommonDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CommonDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getCommonDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the event logger.
   */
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

  public static final class Builder {
    private CommonModule commonModule;

    private CustomerBalanceModule customerBalanceModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {
    }

    /**
     * Modules with no-argument constructors fall back to fresh defaults, but the app component has
     * none, so leaving it unset stops the build with IllegalStateException.
     */
    public CustomerBalanceComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (customerBalanceModule == null) {
        this.customerBalanceModule = new CustomerBalanceModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerBalanceComponent(this);
    }

    /**
     * Setters reject null at once via Preconditions.checkNotNull and return this so calls can be
     * chained.
     */
    public Builder customerBalanceModule(CustomerBalanceModule customerBalanceModule) {
      this.customerBalanceModule = Preconditions.checkNotNull(customerBalanceModule);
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
}

/*
 * Builds and wires the customer navigation presenter for one activity. Builder collects the
 * TallyAppComponent, which is required, and the two modules, which default to new instances. build
 * passes the Builder to the constructor, whose initialize creates one Provider for each
 * dependency. The preference helper, event logger and database helper are fetched from
 * TallyAppComponent on every request, while the CompositeDisposable and the presenter are wrapped
 * in DoubleCheck. As a result, each component instance hands out one disposable and one presenter,
 * and getPresenter returns the same presenter on every call.
 */
package com.calredex.tallyapp.ui.core.customernavigation.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.customernavigation.CustomNavigationContract.CustomNavigationPresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerCustomerNavigationComponent implements CustomerNavigationComponent {
  private Provider<CustomNavigationPresenter> customNavigationPresenterProvider;

  private PreferenceHelperProvider getPreferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private TallyEventLoggerProvider getTallyEventLoggerProvider;

  private CustomerDbHelperProvider getCustomerDbHelperProvider;

  private DaggerCustomerNavigationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The dependency providers are created first, because the presenter factory takes them as
    // arguments.
    this.getPreferenceHelperProvider =
        new PreferenceHelperProvider(builder.tallyAppComponent);
    // DoubleCheck keeps the first value it produces, so the presenter receives the single
    // disposable container of this component.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getTallyEventLoggerProvider =
        new TallyEventLoggerProvider(builder.tallyAppComponent);
    this.getCustomerDbHelperProvider =
        new CustomerDbHelperProvider(builder.tallyAppComponent);
    // The presenter is cached too, so the module method runs at most once per component. A second
    // activity that builds its own component gets a separate presenter and disposable.
    this.customNavigationPresenterProvider =
        DoubleCheck.provider(
            CustomerNavigationModule_CustomNavigationPresenterFactory.create(
                builder.customerNavigationModule,
                getPreferenceHelperProvider,
                compositeDisposableProvider,
                getTallyEventLoggerProvider,
                getCustomerDbHelperProvider));
  }

  @Override
  public CustomNavigationPresenter getPresenter() {
    return customNavigationPresenterProvider.get();
  }

  public static final class Builder {
    private CommonModule commonModule;

    private CustomerNavigationModule customerNavigationModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    public CustomerNavigationComponent build() {
      // A missing module is created with its no-argument constructor. A missing TallyAppComponent
      // stops the build, because three of the providers read from it.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (customerNavigationModule == null) {
        this.customerNavigationModule = new CustomerNavigationModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(com.calredex.tallyapp.common.di.component.TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerNavigationComponent(this);
    }

    public Builder customerNavigationModule(CustomerNavigationModule customerNavigationModule) {
      // A null argument throws right away; it is not treated as unset and replaced by a default in
      // build.
      this.customerNavigationModule = Preconditions.checkNotNull(customerNavigationModule);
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
   * Adapts one TallyAppComponent getter to a Provider without caching, so each get asks the app
   * component again, and a null answer throws.
   */
  private static class PreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    PreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as PreferenceHelperProvider, applied to the event logger.
   */
  private static class TallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public TallyEventLogger get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getTallyEventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern again, applied to the customer database helper.
   */
  private static class CustomerDbHelperProvider implements Provider<CustomerDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    CustomerDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CustomerDbHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getCustomerDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

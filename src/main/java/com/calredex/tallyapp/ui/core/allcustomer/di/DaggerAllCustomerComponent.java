/*
 * Dagger component implementation that wires up the all-customers presenter. The Builder collects
 * a required TallyAppComponent and optional modules, and build fills in default modules and passes
 * itself to the constructor. The constructor's initialize call creates every provider once. The
 * CompositeDisposable and presenter providers are wrapped in DoubleCheck, so each value is created
 * once per component, while the three nested providers fetch preferences, the event logger and the
 * customer database helper from the parent on every call.
 */
package com.calredex.tallyapp.ui.core.allcustomer.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.allcustomer.AllCustomerContact;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAllCustomerComponent implements AllCustomerComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private PreferenceHelperProvider getPreferenceHelperProvider;

  private TallyEventLoggerProvider getTallyEventLoggerProvider;

  private CustomerDbHelperProvider getCustomerDbHelperProvider;

  private Provider<AllCustomerContact.AllCustomerPresenter> allCustomerPresenterProvider;

  private DaggerAllCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: the disposable provider and the three parent-backed
   * providers must exist before the presenter factory is created from them.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first disposable, so every consumer in this component gets the same
    // one.
    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getPreferenceHelperProvider =
        new PreferenceHelperProvider(builder.tallyAppComponent);
    this.getTallyEventLoggerProvider =
        new TallyEventLoggerProvider(builder.tallyAppComponent);
    this.getCustomerDbHelperProvider =
        new CustomerDbHelperProvider(builder.tallyAppComponent);
    // Caching here means getPresenter returns the same presenter for the lifetime of this
    // component, even though the factory itself builds a new one per call.
    this.allCustomerPresenterProvider =
        DoubleCheck.provider(
            AllCustomerModule_AllCustomerPresenterFactory.create(
                builder.allCustomerModule,
                compositeDisposableProvider,
                getPreferenceHelperProvider,
                getTallyEventLoggerProvider,
                getCustomerDbHelperProvider));
  }

  @Override
  public AllCustomerContact.AllCustomerPresenter getPresenter() {
    return allCustomerPresenterProvider.get();
  }

  public static final class Builder {
    private AllCustomerModule allCustomerModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    /**
     * Only the parent component is mandatory; missing modules are created with their no-argument
     * constructors.
     */
    public AllCustomerComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (allCustomerModule == null) {
        this.allCustomerModule = new AllCustomerModule();
      }
      if (tallyAppComponent == null) {
        // Failing at build time reveals a missing parent before any provider tries to call it.
        throw new IllegalStateException(
            TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllCustomerComponent(this);
    }

    /**
     * Passing null fails at once through checkNotNull instead of being replaced by a default in
     * build.
     */
    public Builder allCustomerModule(AllCustomerModule allCustomerModule) {
      this.allCustomerModule = Preconditions.checkNotNull(allCustomerModule);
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
   * Fetches the preference helper from the parent on each get, with no caching; a null from the
   * parent raises a NullPointerException.
   */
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

  /**
   * Fetches the event logger from the parent on each get; a null result raises a
   * NullPointerException.
   */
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

  /**
   * Fetches the customer database helper from the parent on each get; a null result raises a
   * NullPointerException.
   */
  private static class CustomerDbHelperProvider implements Provider<CustomerDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    CustomerDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CustomerDbHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getCustomerDbHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

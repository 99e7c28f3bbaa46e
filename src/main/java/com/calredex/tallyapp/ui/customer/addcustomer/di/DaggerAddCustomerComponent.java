/*
 * Wires the add-customer presenter from two sources: the preference helper, customer db helper and
 * event logger are fetched from the app component, and the CompositeDisposable comes from
 * CommonModule. Builder.build fills in default modules and requires the app component, then the
 * constructor runs initialize once to create the providers. The CompositeDisposable and presenter
 * providers are wrapped in DoubleCheck, so each is built at most once per component instance and
 * getPresenter returns the same presenter every time.
 */
package com.calredex.tallyapp.ui.customer.addcustomer.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.customer.addcustomer.AddCustomerContract.AddCustomerPresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAddCustomerComponent implements AddCustomerComponent {
  private Provider<PreferenceHelper> getPreferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<CustomerDbHelper> getCustomerDbHelperProvider;

  private Provider<TallyEventLogger> getTallyEventLoggerProvider;

  /**
   * Scoped to this component; the presenter it caches holds the single CompositeDisposable from
   * compositeDisposableProvider.
   */
  private Provider<AddCustomerPresenter> addCustomerPresenterProvider;

  private DaggerAddCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These providers hold the app component and call it on every get, adding no caching of their
    // own.
    this.getPreferenceHelperProvider = new PreferenceHelperProvider(builder.tallyAppComponent);
    // DoubleCheck wraps it so every consumer in this component shares one instance.
    this.compositeDisposableProvider = DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getCustomerDbHelperProvider = new CustomerDbHelperProvider(builder.tallyAppComponent);
    this.getTallyEventLoggerProvider = new TallyEventLoggerProvider(builder.tallyAppComponent);
    // Built last because create captures the four dependency providers; moving this line above
    // them would hand it null providers.
    this.addCustomerPresenterProvider = DoubleCheck.provider(AddCustomerModule_AddCustomerPresenterFactory.create(builder.addCustomerModule, getPreferenceHelperProvider, compositeDisposableProvider, getCustomerDbHelperProvider, getTallyEventLoggerProvider));
  }

  @Override
  public AddCustomerPresenter getPresenter() {
    // The first call creates the presenter; later calls return that same instance.
    return addCustomerPresenterProvider.get();
  }

  public static final class Builder {
    private AddCustomerModule addCustomerModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {
    }

    public AddCustomerComponent build() {
      // Both modules have no-argument constructors, so they are created when not supplied.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (addCustomerModule == null) {
        this.addCustomerModule = new AddCustomerModule();
      }
      // The app component has no default and supplies three of the presenter's dependencies, so
      // building fails at once without it.
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCustomerComponent(this);
    }

    public Builder addCustomerModule(AddCustomerModule addCustomerModule) {
      // Setters reject null with a NullPointerException, so a null field here only means the
      // setter was never called.
      this.addCustomerModule = Preconditions.checkNotNull(addCustomerModule);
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
   * Looks up the preference helper from the app component on every get; a null result throws,
   * since that component method is not nullable.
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

  /**
   * Same pattern as PreferenceHelperProvider, for the customer db helper.
   */
  private static class CustomerDbHelperProvider implements Provider<CustomerDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    CustomerDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CustomerDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getCustomerDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern again, for the event logger.
   */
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

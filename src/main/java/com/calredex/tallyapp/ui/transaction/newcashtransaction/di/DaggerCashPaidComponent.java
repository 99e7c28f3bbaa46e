/*
 * Dagger component implementation that wires the cash transaction presenter for one activity
 * scope. A Builder collects the modules and the required TallyAppComponent, initialize turns them
 * into providers, and getPresenter hands out the presenter through a caching provider. The
 * preference, customer, transaction and logger dependencies come through small adapters that ask
 * the app component on each call. The CompositeDisposable and the presenter itself are cached once
 * per component instance.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.CashTransactionContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerCashPaidComponent implements CashPaidComponent {
  /**
   * Wrapped in DoubleCheck, so the first getPresenter call builds the presenter and every later
   * call returns that same object.
   */
  private Provider<CashTransactionContract.CashPaidPresenter> cashReceivedPresenterProvider;

  private TallyAppComponentPreferenceHelperProvider getPreferenceHelperProvider;

  /**
   * Also cached, so every consumer inside this component shares one CompositeDisposable.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private TallyAppComponentCustomerDbHelperProvider getCustomerDbHelperProvider;

  private TallyAppComponentTransactionDbHelperProvider getTransactionDbHelperProvider;

  private TallyAppComponentTallyEventLoggerProvider getTallyEventLoggerProvider;

  /**
   * Private: instances come only from Builder.build, after it has filled in defaults and checked
   * the app component.
   */
  private DaggerCashPaidComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the four adapters and the disposable provider must be assigned before the
   * presenter factory is created, because create captures the field values at that moment, and
   * moving the last assignment up would pass nulls.
   */
  private void initialize(final Builder builder) {

    this.getPreferenceHelperProvider = new TallyAppComponentPreferenceHelperProvider(builder.tallyAppComponent);

    // The factory calls into commonModule on demand, and DoubleCheck keeps its first result.
    this.compositeDisposableProvider = DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));

    this.getCustomerDbHelperProvider = new TallyAppComponentCustomerDbHelperProvider(builder.tallyAppComponent);

    this.getTransactionDbHelperProvider = new TallyAppComponentTransactionDbHelperProvider(builder.tallyAppComponent);

    this.getTallyEventLoggerProvider = new TallyAppComponentTallyEventLoggerProvider(builder.tallyAppComponent);

    this.cashReceivedPresenterProvider = DoubleCheck.provider(CashPaidModule_CashReceivedPresenterFactory.create(builder.cashPaidModule, getPreferenceHelperProvider, compositeDisposableProvider, getCustomerDbHelperProvider, getTransactionDbHelperProvider, getTallyEventLoggerProvider));
  }

  @Override
  public CashTransactionContract.CashPaidPresenter getPresenter() {
    return cashReceivedPresenterProvider.get();
  }

  /**
   * Both modules are optional and default to fresh instances; only the app component must be
   * supplied.
   */
  public static final class Builder {
    private CashPaidModule cashPaidModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    public CashPaidComponent build() {
      // A missing module gets its no-argument constructor, so callers pass modules only to
      // substitute their own instances.
      if (cashPaidModule == null) {
        this.cashPaidModule = new CashPaidModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      // Without the app component no preference, database or logger dependency can be obtained, so
      // build fails early with IllegalStateException naming the type.
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashPaidComponent(this);
    }

    public Builder cashPaidModule(CashPaidModule cashPaidModule) {
      // Each setter rejects null at once with NullPointerException, so a null never reaches build.
      this.cashPaidModule = Preconditions.checkNotNull(cashPaidModule);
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
   * Adapter that forwards every get to the app component without caching, so whatever scope
   * TallyAppComponent gives the helper applies here; a null result throws NullPointerException.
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
   * Same forwarding adapter for the customer database helper, uncached and null-checked.
   */
  private static class TallyAppComponentCustomerDbHelperProvider implements Provider<CustomerDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentCustomerDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CustomerDbHelper get() {
      return Preconditions.checkNotNull(tallyAppComponent.getCustomerDbHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding adapter for the transaction database helper.
   */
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

  /**
   * Same forwarding adapter for the event logger; like the others, it is created once in
   * initialize and holds the app component for its lifetime.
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
}

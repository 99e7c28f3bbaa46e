/*
 * Builds the presenter for the net balance screen by wiring a ShowBalanceModule, a CommonModule
 * and a TallyAppComponent into a chain of providers. Builder collects the three inputs, and
 * build() fills in either module when it is absent before handing itself to initialize. initialize
 * creates one provider per presenter dependency and passes them to
 * ShowBalanceModule_ShowBalancePresenterFactory. The CompositeDisposable and the presenter are
 * each wrapped in DoubleCheck, so one component instance hands out a single shared instance of
 * each. The PreferenceHelper, TransactionDbHelper and TallyEventLogger are fetched from the app
 * component each time they are requested.
 */
package com.calredex.tallyapp.ui.balance.netbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.balance.netbalance.NetBalanceContract;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerShowBalanceComponent implements ShowBalanceComponent {
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private PreferenceHelperProvider preferenceHelperProvider;

  private TransactionDbHelperProvider transactionDbHelperProvider;

  private TallyEventLoggerProvider tallyEventLoggerProvider;

  private Provider<NetBalanceContract.NetBalancePresenter> showBalancePresenterProvider;

  private DaggerShowBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The dependency providers must be assigned before the presenter factory is created, because
   * create() captures the current field values; building the presenter provider first would give
   * it null providers that fail on the first getPresenter(). builder.tallyAppComponent is non-null
   * here because build() checks it.
   */
  private void initialize(final Builder builder) {
    this.preferenceHelperProvider = new PreferenceHelperProvider(builder.tallyAppComponent);
    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.transactionDbHelperProvider =
        new TransactionDbHelperProvider(builder.tallyAppComponent);
    this.tallyEventLoggerProvider =
        new TallyEventLoggerProvider(builder.tallyAppComponent);
    this.showBalancePresenterProvider =
        DoubleCheck.provider(
            ShowBalanceModule_ShowBalancePresenterFactory.create(
                builder.showBalanceModule,
                preferenceHelperProvider,
                compositeDisposableProvider,
                transactionDbHelperProvider,
                tallyEventLoggerProvider));
  }

  @Override
  public NetBalanceContract.NetBalancePresenter getPresenter() {
    // The first call runs the factory and builds the presenter; DoubleCheck keeps that instance,
    // so later calls on the same component return it unchanged.
    return showBalancePresenterProvider.get();
  }

  public static final class Builder {
    private ShowBalanceModule showBalanceModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    /**
     * Both modules have no-argument defaults, so only the app component is required; calling
     * build() without tallyAppComponent(...) throws IllegalStateException naming that class.
     */
    public ShowBalanceComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (showBalanceModule == null) {
        this.showBalanceModule = new ShowBalanceModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowBalanceComponent(this);
    }

    /**
     * Passing null throws NullPointerException rather than selecting the default; to use the
     * default module, skip this call and let build() create one.
     */
    public Builder showBalanceModule(ShowBalanceModule showBalanceModule) {
      this.showBalanceModule = Preconditions.checkNotNull(showBalanceModule);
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
   * Delegates each get() to the app component without caching, and throws NullPointerException
   * with the given message if the app component returns null.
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
   * Follows the same pattern as PreferenceHelperProvider, asking the app component for the event
   * logger on every get().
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
   * Follows the same pattern, asking the app component for the transaction database helper on
   * every get().
   */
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
}

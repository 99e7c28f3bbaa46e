/*
 * Builds the history presenter by connecting providers. Four of them forward to getters on the
 * application component, one makes the composite disposable from CommonModule, and the presenter
 * factory combines all five with HistoryModule. The disposable provider and the presenter provider
 * are both wrapped in DoubleCheck, so one component instance hands out a single presenter however
 * often getPresenter is called. The Builder must be given the application component before build;
 * the two modules fall back to new instances.
 */
package com.calredex.tallyapp.ui.core.history.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.history.HistoryContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerHistoryComponent implements HistoryComponent {
  /**
   * Memoized. It is the only path by which getPresenter gets its result.
   */
  private Provider<HistoryContract.HistoryPresenter> historyPresenterProvider;

  private TallyAppComponentPreferenceHelperProvider preferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private TallyAppComponentTallyEventLoggerProvider tallyEventLoggerProvider;

  private TallyAppComponentCommonDbHelperProvider commonDbHelperProvider;

  private TallyAppComponentTransactionDbHelperProvider transactionDbHelperProvider;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five dependency providers must exist before the presenter factory is created, because the
   * factory captures them at construction.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.preferenceHelperProvider =
        new TallyAppComponentPreferenceHelperProvider(builder.tallyAppComponent);
    // DoubleCheck caches the first result, so every presenter built by this component shares one
    // CompositeDisposable.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.tallyEventLoggerProvider =
        new TallyAppComponentTallyEventLoggerProvider(builder.tallyAppComponent);
    this.commonDbHelperProvider =
        new TallyAppComponentCommonDbHelperProvider(builder.tallyAppComponent);
    this.transactionDbHelperProvider =
        new TallyAppComponentTransactionDbHelperProvider(builder.tallyAppComponent);
    // Cached for the life of this component. A new DaggerHistoryComponent yields a new presenter.
    this.historyPresenterProvider =
        DoubleCheck.provider(
            HistoryModule_HistoryPresenterFactory.create(
                builder.historyModule,
                preferenceHelperProvider,
                compositeDisposableProvider,
                tallyEventLoggerProvider,
                commonDbHelperProvider,
                transactionDbHelperProvider));
  }

  /**
   * The first call runs HistoryModule.historyPresenter through the factory; later calls return the
   * cached object.
   */
  @Override
  public HistoryContract.HistoryPresenter getPresenter() {
    return historyPresenterProvider.get();
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    /**
     * Modules with no-argument constructors are optional and are created here. The application
     * component has no default, so leaving it unset throws IllegalStateException.
     */
    public HistoryComponent build() {
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    public Builder historyModule(HistoryModule historyModule) {
      // Setters reject null right away, so a null can never be mistaken for "not set" in build.
      this.historyModule = Preconditions.checkNotNull(historyModule);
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
   * Forwards to the application component on every get without caching. If the getter returns
   * null, checkNotNull throws NullPointerException with the message below.
   */
  private static class TallyAppComponentPreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentPreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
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
   * Same forwarding pattern as the preference-helper provider, for the event logger.
   */
  private static class TallyAppComponentTallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentTallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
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
   * Same forwarding pattern, for the common database helper.
   */
  private static class TallyAppComponentCommonDbHelperProvider implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentCommonDbHelperProvider(TallyAppComponent tallyAppComponent) {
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
   * Same forwarding pattern, for the transaction database helper.
   */
  private static class TallyAppComponentTransactionDbHelperProvider implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppComponentTransactionDbHelperProvider(TallyAppComponent tallyAppComponent) {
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

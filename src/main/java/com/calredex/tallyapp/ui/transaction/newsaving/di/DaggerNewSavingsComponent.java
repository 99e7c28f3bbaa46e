/*
 * Wires the new-savings presenter and its dependencies together for one screen. The Builder
 * collects two optional modules and the required app-wide component. initialize then builds a
 * chain of providers: three adapters that forward to the app component, a cached
 * CompositeDisposable from the common module, and a cached presenter factory fed by all four.
 * getPresenter reads that cached presenter, so every call on one component instance returns the
 * same object, built on first use.
 */
package com.calredex.tallyapp.ui.transaction.newsaving.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.transaction.newsaving.NewSavingsContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNewSavingsComponent implements NewSavingsComponent {
  /**
   * Wrapped in DoubleCheck, so one CompositeDisposable is made per component instance and shared
   * with the presenter.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Also cached through DoubleCheck: the first get builds the presenter, and later calls return
   * that same instance.
   */
  private Provider<NewSavingsContract.NewSavingsPresenter> newSavingsPresenterProvider;

  /**
   * These three adapter providers are not cached, so each get asks the app component again.
   */
  private TallyAppPreferenceHelperProvider getPreferenceHelperProvider;

  private TallyAppTransactionDbHelperProvider getTransactionDbHelperProvider;

  private TallyAppTallyEventLoggerProvider getTallyEventLoggerProvider;

  private DaggerNewSavingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The dependency providers must be assigned before the presenter provider is built, because the
   * presenter factory keeps the references it receives here. A field that was still null would be
   * captured and would fail on the first get.
   */
  private void initialize(final Builder builder) {

    this.getPreferenceHelperProvider =
        new TallyAppPreferenceHelperProvider(builder.tallyAppComponent);

    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));

    this.getTransactionDbHelperProvider =
        new TallyAppTransactionDbHelperProvider(builder.tallyAppComponent);

    this.getTallyEventLoggerProvider =
        new TallyAppTallyEventLoggerProvider(builder.tallyAppComponent);

    this.newSavingsPresenterProvider =
        DoubleCheck.provider(
            NewSavingsModule_NewSavingsPresenterFactory.create(
                builder.newSavingsModule,
                getPreferenceHelperProvider,
                compositeDisposableProvider,
                getTransactionDbHelperProvider,
                getTallyEventLoggerProvider));
  }

  @Override
  public NewSavingsContract.NewSavingsPresenter getPresenter() {
    return newSavingsPresenterProvider.get();
  }

  public static final class Builder {
    private NewSavingsModule newSavingsModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    /**
     * Both modules fall back to fresh default instances when they are not set, but the app
     * component has no default. For example, builder().tallyAppComponent(app).build() yields a
     * component with a new NewSavingsModule and a new CommonModule, while omitting
     * tallyAppComponent makes build throw IllegalStateException.
     */
    public NewSavingsComponent build() {
      if (newSavingsModule == null) {
        this.newSavingsModule = new NewSavingsModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(
            TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewSavingsComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException instead of leaving the field
     * empty for build to fill with a default.
     */
    public Builder newSavingsModule(NewSavingsModule newSavingsModule) {
      this.newSavingsModule = Preconditions.checkNotNull(newSavingsModule);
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
   * Adapts the app component's preference helper getter into a Provider. A null result fails with
   * a NullPointerException that carries the message below.
   */
  private static class TallyAppPreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppPreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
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
   * Same adapter pattern for the transaction database helper: a fresh lookup on every get, and
   * null is rejected.
   */
  private static class TallyAppTransactionDbHelperProvider
      implements Provider<TransactionDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppTransactionDbHelperProvider(TallyAppComponent tallyAppComponent) {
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
   * Same adapter pattern for the event logger: a fresh lookup on every get, and null is rejected.
   */
  private static class TallyAppTallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyAppTallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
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

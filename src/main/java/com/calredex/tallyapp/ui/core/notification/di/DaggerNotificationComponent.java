/*
 * Builds the notification presenter by wiring providers together. Three small adapters fetch
 * PreferenceHelper, CommonDbHelper and TallyEventLogger from the parent TallyAppComponent on every
 * request. CommonModule supplies the CompositeDisposable, and NotificationModule's factory
 * combines all four into the presenter. Both the disposable and the presenter are wrapped in
 * DoubleCheck, so one component instance hands out at most one of each, matching the PerActivity
 * scope. Callers go through builder(), the setters, build(), then getPresenter().
 */
package com.calredex.tallyapp.ui.core.notification.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.notification.NotificationContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class DaggerNotificationComponent implements NotificationComponent {
  private PreferenceHelperProvider getPreferenceHelperProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private CommonDbHelperProvider getCommonDbHelperProvider;

  private TallyEventLoggerProvider getTallyEventLoggerProvider;

  private Provider<NotificationContract.NotificationPresenter> notificationPresenterProvider;

  private DaggerNotificationComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The dependency providers must be created before notificationPresenterProvider, because the
  // factory captures the references passed in here; building it first would hand it null
  // providers.
  private void initialize(final Builder builder) {

    this.getPreferenceHelperProvider =
        new PreferenceHelperProvider(builder.tallyAppComponent);
    // DoubleCheck memoizes: the first get() creates the disposable and every later call returns
    // that same object, so everything built by this component shares one CompositeDisposable.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            CommonModule_CompositeDisposableFactory.create(builder.commonModule));
    this.getCommonDbHelperProvider =
        new CommonDbHelperProvider(builder.tallyAppComponent);
    this.getTallyEventLoggerProvider =
        new TallyEventLoggerProvider(builder.tallyAppComponent);

    // Also memoized, so repeated getPresenter calls on one component return the same presenter,
    // while a new component yields a new presenter.
    this.notificationPresenterProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationPresenterFactory.create(
                builder.notificationModule,
                getPreferenceHelperProvider,
                compositeDisposableProvider,
                getCommonDbHelperProvider,
                getTallyEventLoggerProvider));

  }

  @Override
  public NotificationContract.NotificationPresenter getPresenter() {
    return notificationPresenterProvider.get();
  }

  // Holds no cached value: each get() asks the parent component again, and a null result becomes a
  // NullPointerException carrying the message below.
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

  private static class CommonDbHelperProvider implements Provider<CommonDbHelper> {
    private final TallyAppComponent tallyAppComponent;

    CommonDbHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public CommonDbHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getCommonDbHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  // Only the parent component is required; either module left unset is replaced by a fresh default
  // instance in build().
  public static final class Builder {
    private NotificationModule notificationModule;

    private TallyAppComponent tallyAppComponent;

    private CommonModule commonModule;

    private Builder() {}

    @SuppressWarnings("deprecation")
    public Builder notificationModule(NotificationModule notificationModule) {
      // Each setter rejects null at once, so a bad argument fails at the call site instead of
      // later during build or injection.
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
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

    public NotificationComponent build() {
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      // Without the parent component none of the three adapters could supply anything, so build
      // fails with an IllegalStateException naming the missing type.
      if (tallyAppComponent == null) {
        throw new IllegalStateException(
            TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }
  }
}

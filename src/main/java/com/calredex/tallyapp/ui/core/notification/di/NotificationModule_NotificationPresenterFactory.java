/*
 * Turns NotificationModule's provider method into a Factory that the component can wrap. It holds
 * the module and four dependency providers, and each get() resolves every provider at that moment
 * and passes the results to module.notificationPresenter. Nothing is cached here, so
 * single-instance behavior comes only from the DoubleCheck wrapper applied by the component.
 * create is how the component builds it, and the static provideInstance and proxy methods do the
 * same work without a factory object.
 */
package com.calredex.tallyapp.ui.core.notification.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.notification.NotificationContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class NotificationModule_NotificationPresenterFactory implements Factory<NotificationContract.NotificationPresenter> {
  // An instance is kept because notificationPresenter is an instance method of the module.
  private final NotificationModule module;

  private final Provider<PreferenceHelper> sharedPreferencesProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CommonDbHelper> commonDbHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public NotificationModule_NotificationPresenterFactory(
                              NotificationModule module,
                              Provider<PreferenceHelper> sharedPreferencesProvider,
                              Provider<CompositeDisposable> compositeDisposableProvider,
                              Provider<CommonDbHelper> commonDbHelperProvider,
                              Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.commonDbHelperProvider = commonDbHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  // Each call constructs a new presenter; two get() calls on an unwrapped factory would yield two
  // separate presenters with their own dependencies resolved twice.
  @Override
  public NotificationContract.NotificationPresenter get() {
    return provideInstance(
        module,
        sharedPreferencesProvider,
        compositeDisposableProvider,
        commonDbHelperProvider,
        tallyEventLoggerProvider);
  }

  public static NotificationContract.NotificationPresenter provideInstance(
                              NotificationModule module,
                              Provider<PreferenceHelper> sharedPreferencesProvider,
                              Provider<CompositeDisposable> compositeDisposableProvider,
                              Provider<CommonDbHelper> commonDbHelperProvider,
                              Provider<TallyEventLogger> tallyEventLoggerProvider) {
    // Providers are unwrapped only here, at call time, so a memoized provider yields its shared
    // object while the parent-component adapters fetch afresh.
    return proxyNotificationPresenter(
        module,
        sharedPreferencesProvider.get(),
        compositeDisposableProvider.get(),
        commonDbHelperProvider.get(),
        tallyEventLoggerProvider.get());
  }

  // Only stores the arguments; nothing is resolved or built until get() is called.
  public static NotificationModule_NotificationPresenterFactory create(
                              NotificationModule module,
                              Provider<PreferenceHelper> sharedPreferencesProvider,
                              Provider<CompositeDisposable> compositeDisposableProvider,
                              Provider<CommonDbHelper> commonDbHelperProvider,
                              Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new NotificationModule_NotificationPresenterFactory(
        module,
        sharedPreferencesProvider,
        compositeDisposableProvider,
        commonDbHelperProvider,
        tallyEventLoggerProvider);
  }

  public static NotificationContract.NotificationPresenter proxyNotificationPresenter(
                              NotificationModule instance,
                              PreferenceHelper sharedPreferences,
                              CompositeDisposable compositeDisposable,
                              CommonDbHelper commonDbHelper,
                              TallyEventLogger tallyEventLogger) {
    // A null from the module method becomes a NullPointerException with this message, so a faulty
    // module fails when the presenter is created rather than later when the view uses it.
    return Preconditions.checkNotNull(
        instance.notificationPresenter(
            sharedPreferences, compositeDisposable, commonDbHelper, tallyEventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

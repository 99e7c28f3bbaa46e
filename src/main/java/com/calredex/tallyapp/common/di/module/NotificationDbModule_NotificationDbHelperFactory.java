/*
 * Produces NotificationDbHelper instances by resolving a NotificationDbService and a
 * SchedulerProvider and handing them to NotificationDbModule.notificationDbHelper. get() forwards
 * to the static provideInstance, which calls each Provider and then proxyNotificationDbHelper.
 * create() builds the factory from a module and two providers. The factory holds only these
 * references and caches no helper, so each get() runs the module method anew.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDbModule_NotificationDbHelperFactory implements Factory<NotificationDbHelper> {
  private final NotificationDbModule module;

  private final Provider<NotificationDbService> notificationDbServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Providers are stored unresolved; no service or scheduler is created until get() is called.
   */
  public NotificationDbModule_NotificationDbHelperFactory(NotificationDbModule module,
      Provider<NotificationDbService> notificationDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.notificationDbServiceProvider = notificationDbServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NotificationDbHelper get() {
    return provideInstance(module, notificationDbServiceProvider, schedulerProvider);
  }

  public static NotificationDbHelper provideInstance(NotificationDbModule module,
      Provider<NotificationDbService> notificationDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The service is resolved before the scheduler, so a failure building it surfaces first.
    return proxyNotificationDbHelper(module, notificationDbServiceProvider.get(), schedulerProvider.get());
  }

  public static NotificationDbModule_NotificationDbHelperFactory create(
      NotificationDbModule module,
      Provider<NotificationDbService> notificationDbServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NotificationDbModule_NotificationDbHelperFactory(module, notificationDbServiceProvider, schedulerProvider);
  }

  public static NotificationDbHelper proxyNotificationDbHelper(NotificationDbModule instance,
      NotificationDbService notificationDbService, SchedulerProvider schedulerProvider) {
    // A null helper is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.notificationDbHelper(notificationDbService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

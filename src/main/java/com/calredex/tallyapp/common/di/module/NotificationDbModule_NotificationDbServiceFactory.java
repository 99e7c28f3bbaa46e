/*
 * Produces NotificationDbService instances by taking a BoxStore from its Provider and passing it
 * to NotificationDbModule.notificationDbService. get() forwards to the static provideInstance,
 * which resolves the store and calls proxyNotificationDbService. create() builds the factory from
 * a module and a provider. Nothing is cached here, so every get() constructs a new service on the
 * store.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class NotificationDbModule_NotificationDbServiceFactory implements Factory<NotificationDbService> {
  private final NotificationDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public NotificationDbModule_NotificationDbServiceFactory(NotificationDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public NotificationDbService get() {
    return provideInstance(module, boxStoreProvider);
  }

  public static NotificationDbService provideInstance(NotificationDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return proxyNotificationDbService(module, boxStoreProvider.get());
  }

  public static NotificationDbModule_NotificationDbServiceFactory create(
      NotificationDbModule module, Provider<BoxStore> boxStoreProvider) {
    return new NotificationDbModule_NotificationDbServiceFactory(module, boxStoreProvider);
  }

  public static NotificationDbService proxyNotificationDbService(NotificationDbModule instance,
      BoxStore boxStore) {
    // A null service is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.notificationDbService(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

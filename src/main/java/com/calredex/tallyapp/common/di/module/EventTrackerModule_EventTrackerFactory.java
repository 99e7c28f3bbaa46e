/*
 * Produces EventTracker instances by taking a FirebaseAnalytics from its Provider and passing it
 * to EventTrackerModule.eventTracker. get() forwards to the static provideInstance, which resolves
 * the provider and calls proxyEventTracker. create() builds the factory from a module and a
 * provider. Nothing is cached, so every get() constructs a new tracker.
 */
package com.calredex.tallyapp.common.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calredex.tallyapp.utils.eventtracker.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackerModule_EventTrackerFactory implements Factory<EventTracker> {
  private final EventTrackerModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EventTrackerModule_EventTrackerFactory(EventTrackerModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventTracker get() {
    return provideInstance(module, firebaseAnalyticsProvider);
  }

  public static EventTracker provideInstance(EventTrackerModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // The analytics provider is asked on every call, before the module method runs.
    return proxyEventTracker(module, firebaseAnalyticsProvider.get());
  }

  public static EventTrackerModule_EventTrackerFactory create(EventTrackerModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new EventTrackerModule_EventTrackerFactory(module, firebaseAnalyticsProvider);
  }

  public static EventTracker proxyEventTracker(EventTrackerModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    // A null tracker is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.eventTracker(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}

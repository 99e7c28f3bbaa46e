/*
 * Produces FirebaseAnalytics by taking a Context from its Provider and passing it to
 * EventTrackerModule.firebaseAnalytics, which calls FirebaseAnalytics.getInstance. get() forwards
 * to the static provideInstance, and create() builds the factory from a module and a provider. The
 * factory caches nothing itself.
 */
package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackerModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final EventTrackerModule module;

  private final Provider<Context> contextProvider;

  public EventTrackerModule_FirebaseAnalyticsFactory(EventTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, contextProvider);
  }

  public static FirebaseAnalytics provideInstance(EventTrackerModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched on each call and passed straight through; any failure in getInstance
    // propagates to the caller.
    return proxyFirebaseAnalytics(module, contextProvider.get());
  }

  public static EventTrackerModule_FirebaseAnalyticsFactory create(EventTrackerModule module,
      Provider<Context> contextProvider) {
    return new EventTrackerModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics proxyFirebaseAnalytics(EventTrackerModule instance,
      Context context) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.firebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces TallyEventLogger instances by taking an EventTracker from its Provider and passing it
 * to EventTrackerModule.tallyEventLogger. get() forwards to the static provideInstance, which
 * resolves the tracker and calls proxyTallyEventLogger. create() builds the factory from a module
 * and a provider. Nothing is cached here, so every get() wraps the tracker in a new logger.
 */
package com.calredex.tallyapp.common.di.module;

import com.calredex.tallyapp.utils.eventtracker.EventTracker;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackerModule_TallyEventLoggerFactory implements Factory<TallyEventLogger> {
  private final EventTrackerModule module;

  private final Provider<EventTracker> eventTrackerProvider;

  public EventTrackerModule_TallyEventLoggerFactory(EventTrackerModule module,
      Provider<EventTracker> eventTrackerProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TallyEventLogger get() {
    return provideInstance(module, eventTrackerProvider);
  }

  public static TallyEventLogger provideInstance(EventTrackerModule module,
      Provider<EventTracker> eventTrackerProvider) {
    // The tracker is resolved first, on every call, before the logger is built around it.
    return proxyTallyEventLogger(module, eventTrackerProvider.get());
  }

  public static EventTrackerModule_TallyEventLoggerFactory create(EventTrackerModule module,
      Provider<EventTracker> eventTrackerProvider) {
    return new EventTrackerModule_TallyEventLoggerFactory(module, eventTrackerProvider);
  }

  public static TallyEventLogger proxyTallyEventLogger(EventTrackerModule instance,
      EventTracker eventTracker) {
    // A null logger is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.tallyEventLogger(eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

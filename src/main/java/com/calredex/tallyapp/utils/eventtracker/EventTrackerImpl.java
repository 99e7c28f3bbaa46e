/*
 * Implements EventTracker by sending events to Firebase Analytics and exceptions to Crashlytics.
 */
package com.calredex.tallyapp.utils.eventtracker;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class EventTrackerImpl implements EventTracker {

    private final FirebaseAnalytics analytics;
    /**
     * Set to true in the constructor and final, so every call below reaches its backend.
     */
    private final boolean shouldTrackEvent;

    public EventTrackerImpl(FirebaseAnalytics analytics) {
        this.analytics = analytics;
        this.shouldTrackEvent = true;
    }

    @Override
    public void sendEvent(String eventName) {
        if (shouldTrackEvent) {
            // A null bundle logs the event with no parameters.
            this.analytics.logEvent(eventName, null);
        }
    }

    @Override
    public void sendEventWithParameter(String eventName, Bundle bundle) {
        if (shouldTrackEvent) {
            this.analytics.logEvent(eventName, bundle);
        }
    }

    @Override
    public void logException(Throwable throwable) {
        if (shouldTrackEvent) {
            // Crashlytics is used through its static API, so it needs no field here.
            Crashlytics.logException(throwable);
        }
    }
}

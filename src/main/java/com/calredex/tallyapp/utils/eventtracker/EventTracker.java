/*
 * Contract for an analytics backend: plain events, events with a parameter bundle, and caught
 * exceptions.
 */
package com.calredex.tallyapp.utils.eventtracker;

import android.os.Bundle;

public interface EventTracker {
    void sendEvent(String eventName);
    void sendEventWithParameter(String eventName, Bundle bundle);
    void logException(Throwable throwable);
}

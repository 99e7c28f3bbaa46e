/*
 * Builds the analytics chain for the Dagger graph: FirebaseAnalytics obtained from the Context,
 * wrapped by an EventTrackerImpl, which TallyEventLoggerImpl in turn wraps. Requesting a
 * TallyEventLogger therefore pulls in all three, each ApplicationScope. The Context comes from the
 * included ContextModule.
 */
package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.utils.eventtracker.EventTracker;
import com.calredex.tallyapp.utils.eventtracker.EventTrackerImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLoggerImpl;

import dagger.Module;
import dagger.Provides;

@Module(includes = ContextModule.class)
public class EventTrackerModule {

    @Provides
    @ApplicationScope
    TallyEventLogger tallyEventLogger(EventTracker eventTracker) {
        return new TallyEventLoggerImpl(eventTracker);
    }

    @Provides
    @ApplicationScope
    EventTracker eventTracker(FirebaseAnalytics firebaseAnalytics) {
        return new EventTrackerImpl(firebaseAnalytics);
    }

    @Provides
    @ApplicationScope
    FirebaseAnalytics firebaseAnalytics(Context context) {
        // Resolving TallyEventLogger ends here, at the only link in the chain that needs the
        // Context.
        return FirebaseAnalytics.getInstance(context);
    }

}

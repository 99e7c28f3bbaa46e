package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics (the SDK cannot be had here, and no run may reach its servers):
 * logged exceptions go to the Android log.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }
}

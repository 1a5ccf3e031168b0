/*
 * Each event becomes one info-level Logcat line tagged "EventReporter", carrying the event text
 * exactly as given.
 */
package com.welveto.utils;

import android.content.Context;
import android.util.Log;

// Logs the app's events; no analytics service is behind it
public final class EventReporter {
    public static void report(Context context, String event) {
        Log.i("EventReporter", event);
    }
}

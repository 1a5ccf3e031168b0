/*
 * Typed getters over the app's preferences, each with its own key and default: refresh and event
 * reporting are on and widget panel first is off until a value is stored.
 */
package com.welveto.preferences;

import android.content.Context;

import com.welveto.utils.PrefsUtils;

public final class Prefs {
    public static boolean isRefreshEnabled(Context context) {
        return PrefsUtils.getPreferences(context).getBoolean("lockscreen_refresh", true);
    }

    public static boolean isWidgetPanelFirst(Context context) {
        return PrefsUtils.getPreferences(context).getBoolean("lockscreen_widget_panel_first", false);
    }

    public static boolean isEventReportingEnabled(Context context) {
        return PrefsUtils.getPreferences(context).getBoolean("event_reporting", true);
    }
}

/*
 * Keeps each app's DisplaySettings as one serialized string in the default preferences, under
 * "monitoring_" plus the package name, for example "monitoring_com.example.chat".
 */
package com.welveto.utils;

import android.content.Context;

import com.welveto.model.DisplaySettings;

public final class MonitoringStore {
    public static DisplaySettings getSettings(Context context, String packageName) {
        String stored = PrefsUtils.getPreferences(context).getString("monitoring_" + packageName, null);
        // An app with no stored entry gets fresh DisplaySettings instead of null.
        if (stored == null) {
            return new DisplaySettings(context, packageName);
        }
        return DisplaySettings.parse(context, stored);
    }

    public static void saveSettings(Context context, String packageName, DisplaySettings settings) {
        // commit blocks until the write finishes, replacing any earlier string for that package.
        PrefsUtils.getPreferences(context).edit().putString("monitoring_" + packageName, DisplaySettings.serialize(settings)).commit();
    }
}

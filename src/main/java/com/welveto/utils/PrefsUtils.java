/*
 * Central access to the app's default SharedPreferences and the settings_mode value, plus a build
 * flag, a purchase check and an action bar helper. Every mode test reads the setting afresh, so a
 * change in the settings applies on the next call.
 */
package com.welveto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welveto.R;

public final class PrefsUtils {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static boolean isMode(Context context, String mode) {
        // An unset mode falls back to R.string.mode; exactly one mode test is true when the value
        // is one of the seven names, and none is otherwise.
        return getPreferences(context).getString("settings_mode", context.getString(R.string.mode)).equals(mode);
    }

    public static boolean isStandardMode(Context context) {
        return isMode(context, "standard");
    }

    public static boolean isPopupMode(Context context) {
        return isMode(context, "popup");
    }

    public static boolean isBannerAlertMode(Context context) {
        return isMode(context, "banneralert");
    }

    public static boolean isColorMode(Context context) {
        return isMode(context, "color");
    }

    public static boolean isCompactMode(Context context) {
        return isMode(context, "compact");
    }

    public static boolean isMinimalMode(Context context) {
        return isMode(context, "minimal");
    }

    public static boolean isSimpleMode(Context context) {
        return isMode(context, "simple");
    }

    public static boolean hasLockscreen(Context context) {
        return context.getResources().getBoolean(R.bool.has_lockscreen);
    }

    public static boolean isRestricted(Context context) {
        return !FullVersion.isActive(context);
    }

    // The action bar's home button, which the screens answer by finishing
    public static void setupActivity(Activity activity, int flags) {
        // The activity's theme must have an action bar; getActionBar returns null otherwise.
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
    }
}

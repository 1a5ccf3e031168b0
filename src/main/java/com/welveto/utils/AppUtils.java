/*
 * Reads the style setting and one resource flag; getPreferences returns the same default
 * preferences that PrefsUtils uses.
 */
package com.welveto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welveto.R;

public final class AppUtils {
    public static SharedPreferences getPreferences(Context context) {
        return PrefsUtils.getPreferences(context);
    }

    private static boolean isStyle(Context context, String style) {
        // With no stored settings_style the R.string.style default is compared, so the build
        // decides which style test is true; a value matching none of the three names makes all
        // three false.
        return getPreferences(context).getString("settings_style", context.getString(R.string.style)).equals(style);
    }

    public static boolean isDefaultStyle(Context context) {
        return isStyle(context, "default");
    }

    public static boolean isDividerStyle(Context context) {
        return isStyle(context, "divider");
    }

    public static boolean isAlternateStyle(Context context) {
        return isStyle(context, "alternate");
    }

    public static boolean prefersIcons(Context context) {
        // A resource bool, so the answer can differ by build or device configuration.
        return context.getResources().getBoolean(R.bool.prefers_icons);
    }
}

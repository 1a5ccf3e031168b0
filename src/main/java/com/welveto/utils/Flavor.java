/*
 * Each method reads one boolean resource, so the answer is fixed per build and resource
 * configuration and is never stored in preferences.
 */
package com.welveto.utils;

import android.content.Context;

import com.welveto.R;

/**
 * What this build shows, from the flavour's bools in res/values/flavor.xml.
 */
public final class Flavor {
    /**
     * The flags are read independently of each other; nothing here requires any combination of
     * them.
     */
    public static boolean isLicenseFree(Context context) {
        return context.getResources().getBoolean(R.bool.license_free);
    }

    public static boolean showsFontNames(Context context) {
        return context.getResources().getBoolean(R.bool.shows_font_names);
    }

    public static boolean showsAppColors(Context context) {
        return context.getResources().getBoolean(R.bool.shows_app_colors);
    }

    public static boolean hidesSmsAndCalls(Context context) {
        return context.getResources().getBoolean(R.bool.hides_sms_and_calls);
    }

    public static boolean monitorsAllApps(Context context) {
        return context.getResources().getBoolean(R.bool.monitors_all_apps);
    }
}

/*
 * Reads an app's accent colour from its stored display settings, which fall back to defaults for
 * an app never saved.
 */
package com.welveto.utils;

import android.content.Context;

public final class ColorUtils {
    public static int getAccentColor(Context context, String packageName) {
        return MonitoringStore.getSettings(context, packageName).getAccentColor();
    }
}

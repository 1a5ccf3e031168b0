/*
 * Looks up an installed app's icon by its package name.
 */
package com.welveto.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class DeviceIcons {
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields null instead of an exception, and Card then falls back to
            // another icon.
            return null;
        }
    }
}

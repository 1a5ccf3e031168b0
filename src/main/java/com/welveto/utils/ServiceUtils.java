/*
 * Reports whether the lockscreen notification listener is switched on by reading the system's
 * secure setting, which lists every enabled notification listener.
 */
package com.welveto.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.welveto.service.LockscreenService;

public final class ServiceUtils {
    // The notification service is enabled when the system lists it among the notification listeners
    public static boolean isServiceEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // A null setting counts as off. Otherwise a substring match on this component's flattened
        // package/class name decides.
        return listeners != null && listeners.contains(new ComponentName(context, LockscreenService.class).flattenToString());
    }
}

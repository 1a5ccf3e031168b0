/*
 * Reads the notification sound's URI from the app's preferences as a string, so callers must parse
 * it back into a Uri themselves.
 */
package com.welveto.preferences;

import android.content.Context;
import android.provider.Settings;

import com.welveto.utils.PrefsUtils;

public final class PreferenceValues {
    // The chosen notification sound, by default the system's
    public static String getRingtoneUri(Context context) {
        return PrefsUtils.getPreferences(context).getString("sound_ringtone", Settings.System.DEFAULT_NOTIFICATION_URI.toString());
    }
}

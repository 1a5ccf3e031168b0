/*
 * Runs when the notification-sound switch changes, before the new value is stored, and enables the
 * activity's ringtone preference only when the new value is true and the app is not restricted.
 */
package com.welveto.preferences;

import android.content.Context;
import android.preference.Preference;

import com.welveto.utils.PrefsUtils;

/**
 * The ringtone can be chosen while notification sounds are on (and the full version allows it).
 */
final class SoundNotificationChangeListener implements Preference.OnPreferenceChangeListener {
    final SoundPreferencesActivity activity;
    private final Context context;
    private final String key;

    SoundNotificationChangeListener(SoundPreferencesActivity activity, Context context, String key) {
        this.activity = activity;
        this.context = context;
        this.key = key;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Example: newValue true while restricted gives false, so the ringtone stays disabled.
        activity.ringtone.setEnabled((Boolean) newValue && !PrefsUtils.isRestricted(context));
        return true;
    }
}

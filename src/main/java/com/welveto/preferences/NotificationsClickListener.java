/*
 * Starts NotificationPreferencesActivity by explicit class from the settings screen and returns
 * true, marking the click handled so the preference does nothing further.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the notification settings.
 */
final class NotificationsClickListener implements Preference.OnPreferenceClickListener {
    final SettingsPreferencesActivity activity;

    NotificationsClickListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, NotificationPreferencesActivity.class));
        return true;
    }
}

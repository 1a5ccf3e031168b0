/*
 * Starts ReminderPreferencesActivity by explicit class and returns true to consume the click,
 * behaving exactly like the other reminder listeners.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the reminder settings (banner/alert mode).
 */
final class ReminderOpenClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    ReminderOpenClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, ReminderPreferencesActivity.class));
        return true;
    }
}

/*
 * Starts ReminderPreferencesActivity from the notification screen and returns true so the
 * preference runs no default click action.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the reminder settings (standard mode).
 */
final class RemindersClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    RemindersClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, ReminderPreferencesActivity.class));
        return true;
    }
}

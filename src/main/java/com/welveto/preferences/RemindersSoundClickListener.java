/*
 * Starts ReminderPreferencesActivity by explicit class; returning true tells the preference
 * framework the click is handled and nothing else follows.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the reminder settings (color mode).
 */
final class RemindersSoundClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    RemindersSoundClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, ReminderPreferencesActivity.class));
        return true;
    }
}

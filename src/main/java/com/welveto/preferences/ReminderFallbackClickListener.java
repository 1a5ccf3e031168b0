/*
 * Starts ReminderPreferencesActivity, the same target the other reminder click listeners open;
 * they differ only in the mode their preference belongs to, and true consumes the click.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the reminder settings (popup mode).
 */
final class ReminderFallbackClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    ReminderFallbackClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, ReminderPreferencesActivity.class));
        return true;
    }
}

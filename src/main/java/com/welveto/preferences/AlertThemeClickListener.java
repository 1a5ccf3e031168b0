/*
 * Reuses the shared choice dialog over the theme entry and value arrays, storing the pick under
 * "notification_alert_theme".
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Chooses the alerts' theme.
 */
final class AlertThemeClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    AlertThemeClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showChoiceDialog(preference, "notification_alert_theme", R.array.theme_entries, R.array.theme_values);
        // Returning true marks the click handled, so the preference runs no default action of its
        // own.
        return true;
    }
}

/*
 * Opens the shared choice dialog over the color arrays; the chosen value is stored as a string
 * under "notification_customcolorcode" and true consumes the click.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Chooses the custom colour.
 */
final class CustomColorClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    CustomColorClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showChoiceDialog(preference, "notification_customcolorcode", R.array.color_entries, R.array.color_values);
        return true;
    }
}

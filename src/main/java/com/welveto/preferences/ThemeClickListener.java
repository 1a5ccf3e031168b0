/*
 * Hands the clicked preference, the "notification_theme" key and the theme_entries and
 * theme_values arrays to the activity's choice dialog, consuming the click.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Chooses the notifications' theme.
 */
final class ThemeClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    ThemeClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showChoiceDialog(preference, "notification_theme", R.array.theme_entries, R.array.theme_values);
        return true;
    }
}

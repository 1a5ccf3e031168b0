/*
 * Opens the activity's choice dialog for the "notification_textcolor" key, passing the
 * color_entries and color_values arrays with the clicked preference; true consumes the click.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Chooses the text colour.
 */
final class TextColorClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TextColorClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showChoiceDialog(preference, "notification_textcolor", R.array.color_entries, R.array.color_values);
        return true;
    }
}

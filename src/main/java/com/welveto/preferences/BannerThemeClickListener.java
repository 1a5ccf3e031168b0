/*
 * Uses the same theme arrays as the alert theme chooser, but stores the pick under
 * "notification_banner_theme", so the two themes are set independently.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Chooses the banners' theme.
 */
final class BannerThemeClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    BannerThemeClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showChoiceDialog(preference, "notification_banner_theme", R.array.theme_entries, R.array.theme_values);
        // True consumes the click.
        return true;
    }
}

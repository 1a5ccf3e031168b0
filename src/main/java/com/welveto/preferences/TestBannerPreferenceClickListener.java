/*
 * Calls the activity's sendTestNotification when its entry is tapped, and returns true so the
 * framework takes no further action for the click.
 */
package com.welveto.preferences;

import android.preference.Preference;

/**
 * Shows a test banner (banner/alert mode).
 */
final class TestBannerPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TestBannerPreferenceClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.sendTestNotification();
        return true;
    }
}

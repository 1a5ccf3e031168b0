/*
 * Posts a test notification through CustomPreferenceActivity.sendTestNotification, the same call
 * the color mode's listener makes, and returns true so the click goes no further.
 */
package com.welveto.preferences;

import android.preference.Preference;

/**
 * Shows a test alert (banner/alert mode).
 */
final class TestAlertPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TestAlertPreferenceClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.sendTestNotification();
        return true;
    }
}

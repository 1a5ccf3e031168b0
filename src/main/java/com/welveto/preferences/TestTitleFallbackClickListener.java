/*
 * Tapping its preference calls sendTestNotification on the stored activity, then reports the click
 * handled by returning true to the preference framework.
 */
package com.welveto.preferences;

import android.preference.Preference;

/**
 * Shows a test notification.
 */
final class TestTitleFallbackClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TestTitleFallbackClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.sendTestNotification();
        return true;
    }
}

/*
 * Forwards a tap on the test banner entry to the activity's sendTestNotification; returning true
 * tells the preference framework the click is handled.
 */
package com.welveto.preferences;

import android.preference.Preference;

/**
 * Shows a test banner (color mode).
 */
final class TestBannerClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TestBannerClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.sendTestNotification();
        return true;
    }
}

/*
 * A click on its entry runs the activity's sendTestNotification; the true result marks the click
 * as consumed by this listener.
 */
package com.welveto.preferences;

import android.preference.Preference;

/**
 * Shows a test popup.
 */
final class TestTitleClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TestTitleClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.sendTestNotification();
        return true;
    }
}

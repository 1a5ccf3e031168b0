/*
 * Sends the activity's test ApiNotification, stamped with the current time, through
 * ServiceManager; true consumes the click.
 */
package com.welveto.preferences;

import android.preference.Preference;

/**
 * Shows a test alert (color mode).
 */
final class TestAlertClickListener implements Preference.OnPreferenceClickListener {
    final NotificationPreferencesActivity activity;

    TestAlertClickListener(NotificationPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.sendTestNotification();
        return true;
    }
}

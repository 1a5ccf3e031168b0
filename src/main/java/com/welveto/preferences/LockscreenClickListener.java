/*
 * Starts SleepPreferencesActivity by explicit class from the settings screen; returning true tells
 * the preference framework the click is handled, so no default action follows.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the lock screen's sleep settings.
 */
final class LockscreenClickListener implements Preference.OnPreferenceClickListener {
    final SettingsPreferencesActivity activity;

    LockscreenClickListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, SleepPreferencesActivity.class));
        return true;
    }
}

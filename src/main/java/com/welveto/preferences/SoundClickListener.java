/*
 * Starts SoundPreferencesActivity by explicit class from the settings screen; returning true
 * consumes the click so the preference does nothing else.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the sound settings.
 */
final class SoundClickListener implements Preference.OnPreferenceClickListener {
    final SettingsPreferencesActivity activity;

    SoundClickListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, SoundPreferencesActivity.class));
        return true;
    }
}

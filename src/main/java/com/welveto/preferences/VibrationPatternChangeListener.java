/*
 * Keeps a list preference's summary showing the label of the value just chosen, rather than the
 * raw value that gets stored.
 */
package com.welveto.preferences;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Shows the entry of the newly chosen vibration pattern.
 */
final class VibrationPatternChangeListener implements Preference.OnPreferenceChangeListener {
    final SoundPreferencesActivity activity;

    VibrationPatternChangeListener(SoundPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ListPreference pattern = (ListPreference) preference;
        // findIndexOfValue turns the new value into its position, and the entry at that position
        // is the label; newValue must be one of the preference's values.
        pattern.setSummary(pattern.getEntries()[pattern.findIndexOfValue((String) newValue)]);
        // Returning true lets the preference save the value.
        return true;
    }
}

/*
 * Shows the shared single-choice dialog over the style arrays; the chosen value lands in the
 * "settings_style" preference and its title becomes the summary, and returning true consumes the
 * click.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Chooses the style (simple mode).
 */
final class AppearanceClickListener implements Preference.OnPreferenceClickListener {
    final SettingsPreferencesActivity activity;

    AppearanceClickListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.showChoiceDialog(preference, "settings_style", R.array.style_entries, R.array.style_values);
        return true;
    }
}

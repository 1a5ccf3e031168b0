/*
 * Starts the fix screen by explicit class with the boolean extra "disclaimer" set to true.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the TalkBack fixes, which first show their disclaimer.
 */
final class AdvancedClickListener implements Preference.OnPreferenceClickListener {
    final SettingsPreferencesActivity activity;

    AdvancedClickListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Returning true afterwards tells the preference framework the click is handled, so no
        // default action follows.
        activity.startActivity(new Intent(activity, TalkbackFixPreferencesActivity.class).putExtra("disclaimer", true));
        return true;
    }
}

/*
 * The boolean stored under key records that the disclaimer was shown; it starts false, so the
 * first click shows the dialog and sets it true.
 */
package com.welveto.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

import com.welveto.utils.PrefsUtils;

/**
 * Shows the disclaimer on the first click only; the click itself goes on.
 */
final class SoundDisclaimerClickListener implements Preference.OnPreferenceClickListener {
    final SoundPreferencesActivity activity;
    private final Context context;
    private final String key;
    private final String text;

    SoundDisclaimerClickListener(SoundPreferencesActivity activity, Context context, String key, String text) {
        this.activity = activity;
        this.context = context;
        this.key = key;
        this.text = text;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (!PrefsUtils.getPreferences(context).getBoolean(key, false)) {
            new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
            // Stored right after show() rather than on OK, so closing the dialog any way still
            // counts as seen.
            PrefsUtils.getPreferences(context).edit().putBoolean(key, true).commit();
        }
        // False lets the preference go on with its default click handling, even on the first
        // click.
        return false;
    }
}

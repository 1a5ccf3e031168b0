/*
 * Built by CustomPreferenceActivity.showChoiceDialog from the same title and value arrays the
 * dialog lists, so the clicked index picks the matching pair.
 */
package com.welveto.preferences;

import android.content.DialogInterface;
import android.preference.Preference;

import com.welveto.utils.PrefsUtils;

/**
 * Stores the value chosen in a single-choice dialog, shows its title as the summary and closes the dialog.
 */
final class ChoiceClickListener implements DialogInterface.OnClickListener {
    final CustomPreferenceActivity activity;
    private final Preference preference;
    private final String key;
    /**
     * Parallel to values: titles[i] is the text shown for values[i], so both arrays must have the
     * same length.
     */
    private final String[] titles;
    private final String[] values;

    ChoiceClickListener(CustomPreferenceActivity activity, Preference preference, String key, String[] titles, String[] values) {
        this.activity = activity;
        this.preference = preference;
        this.key = key;
        this.titles = titles;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously before the summary changes; for example which = 2 stores
        // values[2] and shows titles[2].
        PrefsUtils.getPreferences(activity).edit().putString(key, values[which]).commit();
        preference.setSummary(titles[which]);
        dialog.dismiss();
    }
}

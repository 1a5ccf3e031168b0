package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Shows the steps of the Samsung fix.
 */
final class SamsungFixClickListener implements Preference.OnPreferenceClickListener {
    final TalkbackFixPreferencesActivity activity;

    SamsungFixClickListener(TalkbackFixPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.dialogFactory.steps = R.string.talkback_fix_samsung;
        // The dialog is built anew, so it holds the steps of this fix
        activity.removeDialog(1);
        activity.showDialog(1);
        return true;
    }
}

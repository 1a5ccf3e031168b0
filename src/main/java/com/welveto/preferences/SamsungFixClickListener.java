/*
 * Shows the activity's shared steps dialog with this fix's steps string; dialogFactory recreates
 * the dialog each time, so it never shows the other fix's text, and true consumes the click.
 */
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
        activity.dialogFactory.show(R.string.talkback_fix_samsung);
        return true;
    }
}

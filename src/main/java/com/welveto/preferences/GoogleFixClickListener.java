/*
 * Passes its steps string resource to the activity's shared dialogFactory, which recreates dialog
 * 1 so it shows these steps; returning true consumes the click.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.R;

/**
 * Shows the steps of the Google fix.
 */
final class GoogleFixClickListener implements Preference.OnPreferenceClickListener {
    final TalkbackFixPreferencesActivity activity;

    GoogleFixClickListener(TalkbackFixPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.dialogFactory.show(R.string.talkback_fix_google);
        return true;
    }
}

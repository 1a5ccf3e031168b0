/*
 * Runs before the new value is stored: it parses the URI string, asks RingtoneManager for a
 * Ringtone and puts its title in the summary.
 */
package com.welveto.preferences;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;

/**
 * Shows the title of the newly chosen ringtone.
 */
final class RingtoneChangeListener implements Preference.OnPreferenceChangeListener {
    final SoundPreferencesActivity activity;

    RingtoneChangeListener(SoundPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Ringtone ringtone = RingtoneManager.getRingtone(activity, Uri.parse((String) newValue));
        // When no ringtone can be built the old summary stays, but the change is still accepted.
        if (ringtone != null) {
            preference.setSummary(ringtone.getTitle(activity));
        }
        return true;
    }
}

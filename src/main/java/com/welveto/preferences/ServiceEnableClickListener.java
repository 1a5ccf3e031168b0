/*
 * Uses the platform's ACTION_NOTIFICATION_LISTENER_SETTINGS action, resolved by the system rather
 * than by a class in this app, so the user grants listener access there; true consumes the click.
 */
package com.welveto.preferences;

import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

/**
 * Opens the system's notification-listener settings, where the service is enabled.
 */
final class ServiceEnableClickListener implements Preference.OnPreferenceClickListener {
    final SettingsPreferencesActivity activity;

    ServiceEnableClickListener(SettingsPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        return true;
    }
}

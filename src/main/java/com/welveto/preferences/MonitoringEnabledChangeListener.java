/*
 * Reads the package's DisplaySettings afresh, changes only enabled and saves the whole object
 * back, so the other fields it read are written back unchanged.
 */
package com.welveto.preferences;

import android.preference.Preference;

import com.welveto.model.DisplaySettings;
import com.welveto.utils.MonitoringStore;

/**
 * Stores the new state as the package's DisplaySettings enabled.
 */
final class MonitoringEnabledChangeListener implements Preference.OnPreferenceChangeListener {
    final MonitoringSettingsActivity activity;

    MonitoringEnabledChangeListener(MonitoringSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        DisplaySettings ds = MonitoringStore.getSettings(activity.context, activity.packageName);
        // newValue is a Boolean because the preference is a CheckBoxPreference, and the cast
        // relies on that.
        ds.setEnabled((Boolean) newValue);
        MonitoringStore.saveSettings(activity.context, activity.packageName, ds);
        // True lets the checkbox take the new state; the checkbox itself persists nothing.
        return true;
    }
}

/*
 * Builds its screen in code rather than from XML: a single checkbox whose state comes from
 * MonitoringStore for the package named in the intent, with MonitoringEnabledChangeListener saving
 * each change back.
 */
package com.welveto.preferences;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.welveto.R;
import com.welveto.utils.MonitoringStore;

/**
 * One app's settings, opened from the app list with the extra "packageName".
 */
public class MonitoringSettingsActivity extends CustomPreferenceActivity {
    /**
     * Package-private so that MonitoringEnabledChangeListener can read it.
     */
    String packageName;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before getAppLabel() and the store lookups, which both use it.
        this.packageName = getIntent().getStringExtra("packageName");
        setTitle(getAppLabel());

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        CheckBoxPreference enabled = new CheckBoxPreference(context);
        // Not persistent, so the checkbox writes nothing to shared preferences and MonitoringStore
        // alone holds the value.
        enabled.setPersistent(false);
        enabled.setTitle(R.string.monitoring_enabled);
        enabled.setChecked(MonitoringStore.getSettings(context, packageName).isEnabled());
        enabled.setOnPreferenceChangeListener(new MonitoringEnabledChangeListener(this));
        screen.addPreference(enabled);
        setPreferenceScreen(screen);
    }

    // SMS and missed calls are no installed packages: their labels are the list's own
    private CharSequence getAppLabel() {
        try {
            return getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Any name not found as a package, other than "sms", gets the missed-calls label.
            return getString(packageName.equals("sms") ? R.string.sms : R.string.missed_calls);
        }
    }
}

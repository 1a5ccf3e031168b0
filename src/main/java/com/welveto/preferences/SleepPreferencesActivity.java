/*
 * Shows the sleep settings screen: an enable checkbox plus start and end time entries. The time
 * entries are seeded from stored strings, or from the defaults "2:0" and "5:0" when nothing is
 * stored.
 */
package com.welveto.preferences;

import android.os.Bundle;

import com.welveto.StringIds;
import com.welveto.XmlIds;
import com.welveto.utils.PrefsUtils;

/**
 * 
 * Define the sleep preferences screen of the application
 * 
 * 
 */
public class SleepPreferencesActivity extends CustomPreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(context.getText(StringIds.sleepSettingsTitle));

		addPreferencesFromResource(XmlIds.sleepPreferences);

		setupBooleanPreference("service_sleep_enable", false);
		setupTimePreference("service_sleep_start", PrefsUtils.getPreferences(context).getString(
				"service_sleep_start", "2:0"));
		setupTimePreference("service_sleep_end", PrefsUtils.getPreferences(context).getString(
				"service_sleep_end", "5:0"));
	}
}

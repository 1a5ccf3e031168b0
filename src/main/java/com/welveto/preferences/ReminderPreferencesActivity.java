/*
 * Shows the reminder settings screen: it loads the reminder layout and passes the times and delay
 * list entries to the inherited list setup helper.
 */
package com.welveto.preferences;

import android.os.Bundle;

import com.welveto.StringIds;
import com.welveto.XmlIds;

/**
 * 
 * Define the preferences screen of the application
 * 
 * 
 */
public class ReminderPreferencesActivity extends CustomPreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(context.getText(StringIds.reminderSettingsTitle));

		addPreferencesFromResource(XmlIds.reminderPreferences);

		setupListPreference("reminder_times", false);
		setupListPreference("reminder_delay", false);
	}
}

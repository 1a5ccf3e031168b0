/*
 * Builds the sound and vibration settings screen. It wires the notification sound entry to a
 * disclaimer click listener and a change listener. It shows the current ringtone title and
 * vibration pattern as summaries, or passes those entries to restrictPreference when the app is
 * restricted. Finally it keeps or removes the haptic feedback checkbox by display mode.
 */
package com.welveto.preferences;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;

import com.welveto.DrawableIds;
import com.welveto.StringIds;
import com.welveto.XmlIds;
import com.welveto.utils.PrefsUtils;

/**
 * 
 * Define the sound preferences screen of the application
 * 
 * 
 */
public class SoundPreferencesActivity extends CustomPreferenceActivity {

	private CheckBoxPreference hapticVibration;
	/**
	 * Package-private, unlike the other field. It is shadowed by a local of the same name in
	 * onCreate, so this.ringtone is needed there to reach it.
	 */
	RingtonePreference ringtone;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(context.getText(StringIds.soundSettingsTitle));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setBackgroundDrawable(getResources().getDrawable(DrawableIds.actionBarBackground));
		}

		addPreferencesFromResource(XmlIds.soundPreferences);

		PrefsUtils.setupActivity(this, 0);
		
		this.ringtone = (RingtonePreference) findPreference("sound_ringtone");
		this.hapticVibration = (CheckBoxPreference) findPreference("vibration_haptic2");

		String summaryDisclaimer = getString(StringIds.soundDisclaimer);
		// Disclaimer
		Preference sound = findPreference("sound_notification");
		
		PrefsUtils.isRestricted(this);
		// Both listeners get the activity twice, plus a key string; the click listener also gets
		// the disclaimer text read just above.
		sound.setOnPreferenceClickListener(new SoundDisclaimerClickListener(this, this, "sound_disclaimer", summaryDisclaimer));
		sound.setOnPreferenceChangeListener(new SoundNotificationChangeListener(this, this, "sound_notification"));
		
		// Ringtone name
		if (PrefsUtils.isRestricted(context)) 
			restrictPreference(context, this.ringtone);
		
		else {
			// PreferenceValues supplies the stored ringtone URI string. RingtoneManager returns
			// null when it cannot resolve it, and in that case the summary keeps its XML value.
			Uri ringtoneUri = Uri.parse(PreferenceValues.getRingtoneUri(context));
			Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);

			if (ringtone != null) {
				String name = ringtone.getTitle(context);
				this.ringtone.setSummary(name);
			}

			this.ringtone.setOnPreferenceChangeListener(new RingtoneChangeListener(this));
		}

		// Update preference states		
		setupBooleanPreference("vibration_notification", true);

		// Vibration pattern
		ListPreference pattern = (ListPreference) findPreference("vibration_pattern");
		
		if (PrefsUtils.isRestricted(context)) 
			restrictPreference(context, pattern);
		
		else {
			// The summary shows the label of the currently selected pattern. A change listener is
			// set so later selections can be reflected.
			pattern.setSummary(pattern.getEntry());
			pattern.setOnPreferenceChangeListener(new VibrationPatternChangeListener(this));
		}

		// Manage haptic feedback state
		if (PrefsUtils.isStandardMode(context) || PrefsUtils.isColorMode(context) || PrefsUtils.isBannerAlertMode(context) || PrefsUtils.isPopupMode(context))
			setupBooleanPreference("vibration_haptic2", true);
		else if (PrefsUtils.hasLockscreen(context))
			this.getPreferenceScreen().removePreference(this.hapticVibration);
	}

}

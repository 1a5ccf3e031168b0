/*
 * Builds the top-level settings screen: a list of icon entries that each open a section through
 * its own click listener. Entries are added or removed by display mode, lockscreen availability
 * and platform version. The service toggle's title follows whether the service is enabled; it is
 * set in onCreate and refreshed on each onResume. On Ice Cream Sandwich and later, outside simple
 * mode, an action bar switch mirrors the settings_lockscreen_enable flag.
 */
package com.welveto.preferences;

import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Switch;

import com.welveto.DrawableIds;
import com.welveto.MenuIds;
import com.welveto.StringIds;
import com.welveto.XmlIds;
import com.welveto.ui.IconPreference;
import com.welveto.utils.PrefsUtils;
import com.welveto.utils.ServiceUtils;

/**
 * 
 * Helps user define notification receiver settings
 * 
 * 
 */
@SuppressWarnings("deprecation")
public class SettingsPreferencesActivity extends CustomPreferenceActivity {
	
	private Preference serviceEnable;
	private PreferenceCategory serviceCategory;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setBackgroundDrawable(getResources().getDrawable(DrawableIds.actionBarBackground));
		}

		setTitle(getString(StringIds.settingsTitle));

		addPreferencesFromResource(XmlIds.settingsPreferences);

		// Runs only after the layout is loaded, as in the other settings screens.
		PrefsUtils.setupActivity(this, 0);
		
		serviceEnable = findPreference("settings_service_enable");
		serviceCategory = (PreferenceCategory) findPreference("service");

		// Add callback listeners
		IconPreference appearance = (IconPreference) findPreference("settings_appearance");
		IconPreference lockscreen = (IconPreference) findPreference("settings_lockscreen");
		IconPreference notifications = (IconPreference) findPreference("settings_notifications");
		IconPreference sound = (IconPreference) findPreference("settings_sound");
		IconPreference advanced = (IconPreference) findPreference("settings_advanced");

		// Appearance entry replaces the sound entry in simple mode
		if (PrefsUtils.isSimpleMode(context)) {
			appearance.setIcon(context.getResources().getDrawable(DrawableIds.displayIcon));
			
			this.getPreferenceScreen().removePreference(sound);
			appearance.setOnPreferenceClickListener(new AppearanceClickListener(this));

		} else
			this.getPreferenceScreen().removePreference(appearance);

		// The lockscreen entry is kept only when PrefsUtils reports a lockscreen.
		if (PrefsUtils.hasLockscreen(context)) {
			lockscreen.setIcon(context.getResources().getDrawable(DrawableIds.displayIcon));
			lockscreen.setOnPreferenceClickListener(new LockscreenClickListener(this));
		} else
			this.getPreferenceScreen().removePreference(lockscreen);

		notifications.setIcon(context.getResources().getDrawable(DrawableIds.notificationsIcon));
		notifications.setOnPreferenceClickListener(new NotificationsClickListener(this));

		sound.setIcon(context.getResources().getDrawable(DrawableIds.soundIcon));
		sound.setOnPreferenceClickListener(new SoundClickListener(this));

		// Minimal mode removes the advanced entry; other modes keep it with its icon and listener.
		if (!PrefsUtils.isMinimalMode(context)) {
			advanced.setIcon(context.getResources().getDrawable(DrawableIds.advancedIcon));
			advanced.setOnPreferenceClickListener(new AdvancedClickListener(this));
		} else
			this.getPreferenceScreen().removePreference(advanced);

		// The service category gets its title only on Jelly Bean MR2 and later; older versions
		// keep the title from XML.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			serviceCategory.setTitle(getString(StringIds.serviceCategoryTitle));
		}

		// Only the enabled title is set here. The enabled and disabled cases are both handled in
		// onResume, which runs after onCreate.
		if (ServiceUtils.isServiceEnabled(context)) {
			serviceEnable.setEnabled(true);
			serviceEnable.setTitle(getString(StringIds.serviceEnabledTitle));
		}

		serviceEnable.setOnPreferenceClickListener(new ServiceEnableClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Lockscreen switch in the action bar on ICS & up
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !PrefsUtils.isSimpleMode(context)) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(MenuIds.settingsMenu, menu);

			// Assumes the first item of the settings menu has a Switch as its action view.
			Switch lockscreenEnable = (Switch) menu.getItem(0).getActionView();
			
			// The lockscreen flag defaults to true, so the switch starts checked when nothing is
			// stored.
			if (PrefsUtils.getPreferences(context).getBoolean(
					"settings_lockscreen_enable", true))
				lockscreenEnable.setChecked(true);
			else
				lockscreenEnable.setChecked(false);

			lockscreenEnable.setOnCheckedChangeListener(new LockscreenSwitchListener(this));
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		
		// The home button closes this screen, and the event still goes on to the parent handler.
		case android.R.id.home:
            // app icon in action bar clicked; go home
			finish();
            break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		// The service state is checked again on every return so the title follows changes made
		// while away.
		super.onResume();

		if (ServiceUtils.isServiceEnabled(context)) {
			serviceEnable.setEnabled(true);
			serviceEnable.setTitle(getString(StringIds.serviceEnabledTitle));
		} else {
			serviceEnable.setEnabled(true);
			serviceEnable.setTitle(getString(StringIds.serviceDisabledTitle));
		}
	}
}

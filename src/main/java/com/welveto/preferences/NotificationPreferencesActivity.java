/*
 * Builds the notification settings screen, with its contents depending on the display mode stored
 * in the app preferences. onCreate first picks one of three XML layouts: banner/alert, color, or
 * the default one. It then looks up each preference by key and walks one if/else chain over the
 * modes (compact or minimal, banner/alert, popup, standard, color, simple). Each branch wires the
 * preferences that apply, through the shared setup helpers and click listeners, and removes the
 * ones that don't. When the app is restricted, some entries go to restrictPreference instead of
 * getting listeners. onResume rereads the stored theme names so the theme summaries match what is
 * saved each time the screen returns.
 */
package com.welveto.preferences;

import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.welveto.ArrayIds;
import com.welveto.DrawableIds;
import com.welveto.StringIds;
import com.welveto.XmlIds;
import com.welveto.utils.PrefsUtils;
import com.welveto.utils.ThemeUtils;

/**
 * 
 * Define the preferences screen of the application
 * 
 * 
 */
public class NotificationPreferencesActivity extends CustomPreferenceActivity {

	/**
	 * Preference fields filled in onCreate by key. findPreference gives null for any key the
	 * chosen layout lacks, so which fields are usable depends on the layout loaded for the current
	 * mode.
	 */
	private Preference testPreference;
	private Preference bannersWhenScreenOn;
	private Preference position;
	private Preference timeout;
	private Preference timeFormat;
	
	private Preference theme;
	private Preference actions;
	private ListPreference size;
	private ListPreference popupDisplay;
	private ListPreference accent;
	private ListPreference width;
	private ListPreference lockscreenTimeout;
	private CheckBoxPreference customColor;
	private CheckBoxPreference dismissStatusBar;
	private Preference customColorCode;
	private Preference disableDuringCalls;

	private Preference textColor;
	private ListPreference popupBackground;
	private Preference reminders;
	private ListPreference privacy;

	/**
	 * Group parents used to remove single entries; removing a whole category from the screen hides
	 * everything under it.
	 */
	private PreferenceCategory appearanceCategory;
	private PreferenceCategory behaviorCategory;
	private PreferenceCategory generalCategory;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// context is the inherited field used throughout for resources and preference reads.
		setTitle(context.getText(StringIds.notificationSettingsTitle));

		// The action bar is reached only on Ice Cream Sandwich and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setBackgroundDrawable(
					getResources().getDrawable(DrawableIds.actionBarBackground));
		}

		// Banner/alert mode is tested before color mode, so if both flags were set the
		// banner/alert layout would win. Every other mode, including compact, minimal, popup,
		// standard and simple, shares the default layout.
		if (PrefsUtils.isBannerAlertMode(context))
			addPreferencesFromResource(XmlIds.notificationPreferencesBannerAlert);
		else if (PrefsUtils.isColorMode(context))
			addPreferencesFromResource(XmlIds.notificationPreferencesColor);
		else
			addPreferencesFromResource(XmlIds.notificationPreferences);

		// Runs the shared activity setup after the layout is loaded and before any preference
		// lookup.
		PrefsUtils.setupActivity(this, 0);
		
		// Find common prefs
		this.testPreference = findPreference("notification_test");
		this.bannersWhenScreenOn = findPreference("notification_bannerswhenscreenon");
		this.position = findPreference("notification_position");
		// The time format entry is stored under a lockscreen_ key, and the lockscreen timeout uses
		// the key lockscreen_timeout2; these keys must match the XML.
		this.timeFormat = findPreference("lockscreen_timeformat");
		this.timeout = findPreference("notification_timeout");
		this.theme = findPreference("notification_theme");
		// These casts assume the XML declares each key with the matching widget type. A
		// ClassCastException here means a layout changed its type.
		this.size = (ListPreference) findPreference("notification_size");
		this.popupDisplay = (ListPreference) findPreference("notification_popupdisplay");
		this.accent = (ListPreference) findPreference("notification_accent");
		this.customColor = (CheckBoxPreference) findPreference("notification_customcolor");
		this.customColorCode = findPreference("notification_customcolorcode");
		this.textColor = findPreference("notification_textcolor");
		this.dismissStatusBar = (CheckBoxPreference) findPreference("notification_dismissstatusbar");
		this.width = (ListPreference) findPreference("notification_width");
		this.actions = findPreference("notification_actions");
		this.popupBackground = (ListPreference) findPreference("notification_popupbackground");
		this.disableDuringCalls = findPreference("notification_disableduringcalls");
		this.lockscreenTimeout = (ListPreference) findPreference("lockscreen_timeout2");
		this.reminders = findPreference("notification_reminders");
		this.privacy = (ListPreference) findPreference("notification_privacy");

		// Find categories
		this.appearanceCategory = (PreferenceCategory) findPreference("appearance");
		this.behaviorCategory = (PreferenceCategory) findPreference("behavior");
		this.generalCategory = (PreferenceCategory) findPreference("general");

		// Remove dismiss status bar on older versions
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (PrefsUtils.isBannerAlertMode(this.context) || PrefsUtils.isColorMode(this.context))
				this.generalCategory.removePreference(this.dismissStatusBar);
			else
				this.behaviorCategory.removePreference(this.dismissStatusBar);
		} else
			setupBooleanPreference("notification_dismissstatusbar", true);

		// Remove unwanted prefs
		if (PrefsUtils.isCompactMode(context) || PrefsUtils.isMinimalMode(context)) {
			setupBooleanPreference("notification_wake", true);

			if (PrefsUtils.isMinimalMode(context)) {
				// Minimal mode swaps the privacy list's labels and values for array resources.
				// This happens before setupListPreference runs on that key, so the helper sees the
				// replaced lists.
				this.privacy.setEntries(this.context.getResources().getStringArray(ArrayIds.privacyEntries));
				this.privacy.setEntryValues(this.context.getResources().getStringArray(ArrayIds.privacyEntryValues));
			}

			setupListPreference("notification_privacy", false);
			setupBooleanPreference("notification_wake", true);

			// Compact keeps the actions and timeout entries; minimal removes them from behavior.
			if (PrefsUtils.isCompactMode(context)) {
				setupBooleanPreference("notification_actions", false);
				setupListPreference("notification_timeout", false);
			} else {
				this.behaviorCategory.removePreference(findPreference("notification_actions"));
				this.behaviorCategory.removePreference(findPreference("notification_timeout"));
			}

			// Only compact keeps disable-during-calls.
			if (PrefsUtils.isMinimalMode(context))
				this.behaviorCategory.removePreference(this.disableDuringCalls);
			else
				setupBooleanPreference("notification_disableduringcalls", false);
			
			this.behaviorCategory.removePreference(this.testPreference);
			// Removing the appearance category drops all of its entries at once, so no single
			// appearance entries need removing in this branch.
			this.getPreferenceScreen().removePreference(this.appearanceCategory);
			this.behaviorCategory.removePreference(this.popupBackground);
			this.behaviorCategory.removePreference(this.reminders);
			this.behaviorCategory.removePreference(this.popupDisplay);
			this.behaviorCategory.removePreference(this.lockscreenTimeout);

			// Banners-when-screen-on stays only in compact mode.
			if (PrefsUtils.isCompactMode(context))
				setupBooleanPreference("notification_bannerswhenscreenon",false);
			else
				this.behaviorCategory.removePreference(findPreference("notification_bannerswhenscreenon"));
		} 

		else if (PrefsUtils.isBannerAlertMode(context)) {
			
			// Banner/alert mode uses its own layout with separate banner and alert theme entries
			// and test entries, looked up below by keys not held in fields.
			setupBooleanPreference("notification_wake", true);
			setupBooleanPreference("notification_actions", false);
			setupListPreference("notification_size", false);
			setupListPreference("notification_position", true);
			setupListPreference("notification_privacy", false);
			setupListPreference("lockscreen_timeformat", true);
			setupListPreference("notification_timeout", true);
			setupBooleanPreference("notification_disableduringcalls", true);

			// Theme Banners
			Preference bannerThemePref = findPreference("notification_banner_theme");
			// The stored banner theme name defaults to "nexus" when unset, and ThemeUtils turns
			// the name into the title shown as the summary.
			String banner_name = PrefsUtils.getPreferences(context).getString("notification_banner_theme", "nexus");
			
			// When restricted, the entry goes to restrictPreference and gets no click listener or
			// theme summary. onResume also skips its summary refresh for restricted banner/alert
			// mode, so that state is kept.
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, bannerThemePref);
			
			else {
				bannerThemePref.setSummary(ThemeUtils.getThemeTitle(context, banner_name));
				bannerThemePref.setOnPreferenceClickListener(new BannerThemeClickListener(this));
			}

			// Theme Alerts
			Preference alertThemePref = findPreference("notification_alert_theme");
			// The alert theme follows the same read-then-summary steps as the banner theme, under
			// its own key.
			String alert_name = PrefsUtils.getPreferences(context).getString("notification_alert_theme", "nexus");
			
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, alertThemePref);
			
			else {
				alertThemePref.setSummary(ThemeUtils.getThemeTitle(context, alert_name));
				alertThemePref.setOnPreferenceClickListener(new AlertThemeClickListener(this));
			}

			// Test banner & alert
			Preference testBanner = findPreference("notification_testbanner");
			// Both test entries get listeners whether or not the app is restricted.
			Preference testAlert = findPreference("notification_testalert");
			
			testBanner.setOnPreferenceClickListener(new TestBannerPreferenceClickListener(this));
			
			testAlert.setOnPreferenceClickListener(new TestAlertPreferenceClickListener(this));
			
			// Reminders
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, this.reminders);
			
			else {
				this.reminders.setOnPreferenceClickListener(new ReminderOpenClickListener(this));
			}

		} else if (PrefsUtils.isPopupMode(this.context)) {

			// Popup mode keeps the theme, popup background, popup display and lockscreen timeout
			// entries. It removes the color, width, position, size, timeout and
			// banners-when-screen-on entries.
			this.setupBooleanPreference("notification_wake", true);

			this.setupListPreference("notification_privacy", false);
			this.setupListPreference("notification_popupbackground", false);
			this.setupListPreference("notification_popupdisplay", true);

			// lockscreen_timeout2 goes through the plain setupPreference helper rather than the
			// list helper, even though its field is a ListPreference.
			this.setupPreference("lockscreen_timeout2");
			this.setupBooleanPreference("notification_actions", false);
			this.setupBooleanPreference("notification_disableduringcalls", false);

			// The shared test entry is retitled for popups and gets a popup-specific click
			// listener.
			this.testPreference.setTitle(this.context.getString(StringIds.testPopupTitle));
			this.testPreference.setOnPreferenceClickListener(new TestTitleClickListener(this));

			// Remove preferences
			this.appearanceCategory.removePreference(this.accent);
			this.appearanceCategory.removePreference(this.customColor);
			this.appearanceCategory.removePreference(this.customColorCode);
			this.appearanceCategory.removePreference(this.textColor);
			this.appearanceCategory.removePreference(this.width);

			// Theme pref
			String theme_name = PrefsUtils.getPreferences(this.context).getString("notification_theme", "nexus");
			this.theme.setSummary(ThemeUtils.getThemeTitle(this.context, theme_name));
			this.theme.setOnPreferenceClickListener(new ThemeSummaryClickListener(this));
			
			this.setupListPreference("lockscreen_timeformat", true);

			this.appearanceCategory.removePreference(this.position);
			this.behaviorCategory.removePreference(this.timeout);
			this.appearanceCategory.removePreference(this.size);
			this.behaviorCategory.removePreference(this.bannersWhenScreenOn);

			// Reminders
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, this.reminders);
			
			else {
				this.reminders.setOnPreferenceClickListener(new ReminderFallbackClickListener(this));
			}

		} else if (PrefsUtils.isStandardMode(context)) {

			// Standard mode keeps width, position, size and timeout. It drops the color entries,
			// popup background, lockscreen timeout, banners-when-screen-on and popup display.
			setupBooleanPreference("notification_wake", true);

			this.setupListPreference("notification_privacy", false);
			this.setupBooleanPreference("notification_actions", false);
			this.setupListPreference("notification_width", true);

			// The same test entry as in popup mode gets a notification title and a different
			// listener.
			this.testPreference.setTitle(this.context.getString(StringIds.testNotificationTitle));
			
			this.testPreference.setOnPreferenceClickListener(new TestTitleFallbackClickListener(this));

			// Remove preferences
			this.appearanceCategory.removePreference(this.accent);
			this.appearanceCategory.removePreference(this.customColor);
			this.appearanceCategory.removePreference(this.customColorCode);
			this.appearanceCategory.removePreference(this.textColor);
			this.behaviorCategory.removePreference(this.popupBackground);
			this.behaviorCategory.removePreference(this.lockscreenTimeout);

			// Theme banner 
			String bannerName = PrefsUtils.getPreferences(this.context).getString("notification_theme", "nexus");
			this.theme.setSummary(ThemeUtils.getThemeTitle(this.context, bannerName));
			
			this.theme.setOnPreferenceClickListener(new ThemeClickListener(this));

			// Remove unwanted behavior prefs
			this.behaviorCategory.removePreference(this.bannersWhenScreenOn);
			this.behaviorCategory.removePreference(this.popupDisplay);

			setupListPreference("lockscreen_timeformat", true);
			setupListPreference("notification_timeout", true);
			setupListPreference("notification_position", true);
			setupListPreference("notification_size", false);

			// Reminders
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, this.reminders);
			
			else {
				this.reminders.setOnPreferenceClickListener(new RemindersClickListener(this));
			}

		} else if (PrefsUtils.isColorMode(context)) {
			
			// Color mode runs the same setup list as banner/alert, adds width and lockscreen
			// timeout, and then handles accent and custom color. It has no theme entry, which is
			// why onResume skips this mode.
			setupBooleanPreference("notification_wake", true);
			setupBooleanPreference("notification_actions", false);
			setupListPreference("notification_size", false);
			setupListPreference("notification_position", true);
			setupListPreference("notification_privacy", false);
			setupListPreference("lockscreen_timeformat", true);
			setupListPreference("notification_timeout", true);
			setupBooleanPreference("notification_disableduringcalls", true);
			setupListPreference("notification_width", true);

			setupPreference("lockscreen_timeout2");

			// These test entries use different listener classes from the banner/alert branch,
			// though they are looked up under the same keys.
			Preference testBanner = findPreference("notification_testbanner");
			Preference testAlert = findPreference("notification_testalert");
			
			testBanner.setOnPreferenceClickListener(new TestBannerClickListener(this));
			
			testAlert.setOnPreferenceClickListener(new TestAlertClickListener(this));

			setupListPreference("notification_accent", false);
			setupBooleanPreference("notification_customcolor", false);

			// Custom color code
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, this.customColorCode);
			
			else {
				this.customColorCode.setOnPreferenceClickListener(new CustomColorClickListener(this));
			}

			// Text color
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, this.textColor);
			
			else {
				this.textColor.setOnPreferenceClickListener(new TextColorClickListener(this));
			}
			
			// Reminders
			if (PrefsUtils.isRestricted(context)) 
				restrictPreference(context, this.reminders);
			
			else {
				this.reminders.setOnPreferenceClickListener(new RemindersSoundClickListener(this));
			}

		} else if (PrefsUtils.isSimpleMode(this.context)) {

			// Simple mode swaps the privacy entries the same way minimal mode does, before the
			// list helper runs.
			this.privacy.setEntries(this.context.getResources().getStringArray(ArrayIds.privacyEntries));
			this.privacy.setEntryValues(this.context.getResources().getStringArray(ArrayIds.privacyEntryValues));
			
			this.setupListPreference("notification_privacy", false);

			this.setupBooleanPreference("notification_wake", true);

			// Remove preferences
			this.getPreferenceScreen().removePreference(this.appearanceCategory);
			this.behaviorCategory.removePreference(this.actions);
			this.behaviorCategory.removePreference(this.disableDuringCalls);
			this.behaviorCategory.removePreference(this.bannersWhenScreenOn);
			this.behaviorCategory.removePreference(this.lockscreenTimeout);
			this.behaviorCategory.removePreference(this.testPreference);
			this.behaviorCategory.removePreference(this.timeout);
			this.behaviorCategory.removePreference(this.popupBackground);
			this.behaviorCategory.removePreference(this.reminders);
			this.behaviorCategory.removePreference(this.popupDisplay);
		} 
	}

	/**
	 * Refreshes theme summaries before handing off to the parent's onResume.
	 */
	@Override
	protected void onResume() {
		
		// Color mode has no theme preference to refresh; a restricted banner/alert screen keeps its notice.
		if (!PrefsUtils.isColorMode(this.context) && !(PrefsUtils.isBannerAlertMode(this.context) && PrefsUtils.isRestricted(this.context))) {
		
			// Banner/alert mode has two theme keys to refresh. Any other mode reaching this point
			// updates the single theme field.
			if (PrefsUtils.isBannerAlertMode(this.context)) {
			
				// Update theme summary
				String banner_name = PrefsUtils.getPreferences(this.context).getString("notification_banner_theme", "nexus");
				Preference banner = findPreference("notification_banner_theme");
				banner.setSummary(ThemeUtils.getThemeTitle(this.context, banner_name));
				
				// Update theme summary
				String alert_name = PrefsUtils.getPreferences(this.context).getString("notification_alert_theme", "nexus");
				Preference alert = findPreference("notification_alert_theme");
				alert.setSummary(ThemeUtils.getThemeTitle(this.context, alert_name));
			}
			
			else {
			
				// Update theme summary
				String themeName = PrefsUtils.getPreferences(this.context).getString("notification_theme", "nexus");
				// This runs for every remaining mode, including ones whose branch removed the
				// appearance category. In those modes it updates the summary of a preference no
				// longer on screen.
				this.theme.setSummary(ThemeUtils.getThemeTitle(this.context, themeName));
			}
		}

		super.onResume();
	}
}

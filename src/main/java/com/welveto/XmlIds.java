/*
 * Exposes the ids of the preference-screen XML resources as constants: the base notification
 * screen with its banner/alert and color variants, and the reminder, settings, sleep, sound and
 * talkback-fix screens.
 */
package com.welveto;

public final class XmlIds {
    public static final int notificationPreferences = R.xml.notification_preferences;
    public static final int notificationPreferencesBannerAlert = R.xml.notification_preferences_banner_alert;
    public static final int notificationPreferencesColor = R.xml.notification_preferences_color;
    public static final int reminderPreferences = R.xml.reminder_preferences;
    public static final int settingsPreferences = R.xml.settings_preferences;
    public static final int sleepPreferences = R.xml.sleep_preferences;
    public static final int soundPreferences = R.xml.sound_preferences;
    public static final int talkbackFixPreferences = R.xml.talkback_fix_preferences;
}

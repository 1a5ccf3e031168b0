/*
 * Exposes the string resource ids used by the settings screens as int constants: the titles of the
 * notification, reminder, sleep, sound and talkback-fix screens, the service category and its
 * enabled or disabled state, the test notification and test popup entries, and the sound and
 * talkback-fix disclaimers.
 */
package com.welveto;

public final class StringIds {
    public static final int notificationSettingsTitle = R.string.notification_settings_title;
    public static final int reminderSettingsTitle = R.string.reminder_settings_title;
    public static final int serviceCategoryTitle = R.string.service_category_title;
    public static final int serviceDisabledTitle = R.string.service_disabled_title;
    public static final int serviceEnabledTitle = R.string.service_enabled_title;
    public static final int settingsTitle = R.string.settings_title;
    public static final int sleepSettingsTitle = R.string.sleep_settings_title;
    public static final int soundDisclaimer = R.string.sound_disclaimer;
    public static final int soundSettingsTitle = R.string.sound_settings_title;
    public static final int talkbackFixDisclaimer = R.string.talkback_fix_disclaimer;
    public static final int talkbackFixTitle = R.string.talkback_fix_title;
    public static final int testNotificationTitle = R.string.test_notification_title;
    public static final int testPopupTitle = R.string.test_popup_title;
}

/*
 * Opens each preferences screen under Robolectric and checks what its entries show, what clicking
 * them starts and what they write to the app's preferences. Every click or dialog choice is
 * followed by idling the main looper, so posted work runs before the assertions. Purchase state
 * lives in AppStore and is reset after every test. The mode stored under settings_mode decides
 * which entries each screen removes.
 */
package com.welveto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.preference.*;
import android.provider.Settings;
import android.widget.Switch;

import com.welveto.preferences.*;
import com.welveto.service.LockscreenService;
import com.welveto.utils.PrefsUtils;

import billing.AppStore;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same store the screens read and write.
     */
    private final SharedPreferences prefs = PrefsUtils.getPreferences(app);

    @After
    public void unpaid() {
        // Purchase state outlives a test, so it is reset here to keep paid features from reaching
        // later tests.
        AppStore.setPurchased(app.getPackageName(), false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static Preference click(PreferenceActivity activity, String key) {
        Preference preference = activity.findPreference(key);
        // Calls the listener directly instead of clicking a view, so a preference without a click
        // listener would throw a NullPointerException here.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        idle();
        return preference;
    }

    // Picks an item of the latest single-choice dialog, or presses its button
    private static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative values are the AlertDialog button constants (BUTTON_POSITIVE is -1), so one
        // helper serves both list items and buttons.
        if (item < 0) dialog.getButton(item).performClick(); else shadowOf(dialog).clickOnItem(item);
        idle();
    }

    private void assertMessage(int text) {
        assertEquals(app.getString(text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the class name for explicit intents and the action for implicit ones, such as
        // system settings screens.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void settingsScreenOpensEachEntryAndStoresTheSwitch() {
        SettingsPreferencesActivity settings = start(SettingsPreferencesActivity.class);
        // With the listener not enabled in secure settings, the service entry shows the disabled
        // title, and clicking it opens the system listener settings.
        assertEquals(app.getString(R.string.service_disabled_title), settings.findPreference("settings_service_enable").getTitle());
        click(settings, "settings_service_enable");
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, opened(settings));
        click(settings, "settings_advanced");
        // The advanced entry opens its screen with the disclaimer flag set.
        assertTrue(shadowOf(settings).getNextStartedActivity().getBooleanExtra("disclaimer", false));
        Switch lockscreen = settings.getWindow().getDecorView().findViewById(R.id.lockscreen_enable);
        assertTrue(lockscreen.isChecked());
        // Toggling the switch writes the preference at once.
        lockscreen.setChecked(false);
        assertFalse(prefs.getBoolean("settings_lockscreen_enable", true));

        // Listing the component here is what ServiceUtils checks, so a newly started screen shows
        // the enabled title.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.welveto/com.welveto.service.LockscreenService");
        settings = start(SettingsPreferencesActivity.class);
        assertEquals(app.getString(R.string.service_enabled_title), settings.findPreference("settings_service_enable").getTitle());
        // The home (up) item finishes the screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void restrictedEntriesWorkOnlyWhenPaid() {
        // The test entry adds to the service's static list, so the list is cleared and a service
        // is created first.
        LockscreenService.getItems().clear();
        Robolectric.buildService(LockscreenService.class).create();
        NotificationPreferencesActivity screen = null;
        // Runs unpaid, then paid. screen keeps the paid instance for the clicks after the loop.
        for (boolean paid : new boolean[] {false, true}) {
            AppStore.setPurchased(app.getPackageName(), paid);
            screen = start(NotificationPreferencesActivity.class);
            SoundPreferencesActivity sound = start(SoundPreferencesActivity.class);
            ReminderPreferencesActivity reminders = start(ReminderPreferencesActivity.class);
            Preference[] restricted = {screen.findPreference("notification_size"), screen.findPreference("notification_reminders"),
                    sound.findPreference("sound_ringtone"),
                    start(SleepPreferencesActivity.class).findPreference("service_sleep_enable"),
                    reminders.findPreference("reminder_times"), reminders.findPreference("reminder_delay")};
            for (Preference preference : restricted) {
                assertEquals(paid, preference.isEnabled());
                // Unpaid, every restricted entry is disabled and its summary reads full version
                // only. Paid, both flip.
                assertEquals(!paid, app.getString(R.string.full_version_only).equals(preference.getSummary()));
            }
            // Position stays enabled either way.
            assertTrue(screen.findPreference("notification_position").isEnabled());
            // After notification sound is turned on, the ringtone entry's enabled state still
            // follows the purchase.
            sound.findPreference("sound_notification").getOnPreferenceChangeListener().onPreferenceChange(null, true);
            assertEquals(paid, sound.findPreference("sound_ringtone").isEnabled());
        }
        click(screen, "notification_theme");
        // The third theme choice is stored, and a newly started screen shows it as Dark.
        choose(2);
        assertEquals("Dark", start(NotificationPreferencesActivity.class).findPreference("notification_theme").getSummary());
        // The test entry puts one item into the service list.
        click(screen, "notification_test");
        assertEquals(1, LockscreenService.getItems().size());
        // Paid, the reminders entry opens the reminder screen.
        click(screen, "notification_reminders");
        assertEquals(ReminderPreferencesActivity.class.getName(), opened(screen));
    }

    @Test
    public void eachModeKeepsItsEntries() {
        // a mode and a notification entry its screen removes or lacks
        String[][] modes = {{"standard", "accent"}, {"popup", "width"}, {"banneralert", "test"}, {"color", "theme"},
                {"compact", "theme"}, {"minimal", "actions"}, {"simple", "actions"}};
        for (String[] mode : modes) {
            // commit rather than apply, so the write has finished before the screen reads it.
            prefs.edit().putString("settings_mode", mode[0]).commit();
            boolean simple = mode[0].equals("simple"), minimal = mode[0].equals("minimal");
            NotificationPreferencesActivity screen = start(NotificationPreferencesActivity.class);
            assertNull(screen.findPreference("notification_" + mode[1]));
            // Simple and minimal modes offer two privacy choices, the other modes three.
            assertEquals(simple || minimal ? 2 : 3, ((ListPreference) screen.findPreference("notification_privacy")).getEntries().length);
            SettingsPreferencesActivity settings = start(SettingsPreferencesActivity.class);
            // Only simple mode shows an appearance entry and hides the sound entry. Only minimal
            // hides advanced. Simple, minimal and compact drop the second haptic entry.
            assertEquals(simple, settings.findPreference("settings_appearance") != null);
            assertEquals(simple, settings.findPreference("settings_sound") == null);
            assertEquals(minimal, settings.findPreference("settings_advanced") == null);
            assertEquals(simple || minimal || mode[0].equals("compact"),
                    start(SoundPreferencesActivity.class).findPreference("vibration_haptic2") == null);
        }
        // The mode left by the loop is simple, the only one with the appearance entry. Its second
        // choice stores divider.
        click(start(SettingsPreferencesActivity.class), "settings_appearance");
        choose(1);
        assertEquals("divider", prefs.getString("settings_style", null));
    }

    @Test
    public void soundScreenShowsTheDisclaimerOnceAndFollowsChanges() {
        AppStore.setPurchased(app.getPackageName(), true);
        SoundPreferencesActivity sound = start(SoundPreferencesActivity.class);
        click(sound, "sound_notification");
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertMessage(R.string.sound_disclaimer);
        // A second click opens nothing new: the latest dialog is still the disclaimer from the
        // first click.
        click(sound, "sound_notification");
        assertEquals(disclaimer, ShadowAlertDialog.getLatestAlertDialog());
        ListPreference pattern = (ListPreference) sound.findPreference("vibration_pattern");
        // The summary becomes the title of the chosen value.
        pattern.getOnPreferenceChangeListener().onPreferenceChange(pattern, "long");
        assertEquals("Long", pattern.getSummary());
    }

    @Test
    public void sleepTimesShowAndStoreHoursAndMinutes() {
        prefs.edit().putString("service_sleep_end", "6:30").commit();
        SleepPreferencesActivity sleep = start(SleepPreferencesActivity.class);
        // Times are stored as hour:minute without zero padding. The unset start shows 2:0, and the
        // preset end 6:30 shows as it is.
        assertEquals("2:0", sleep.findPreference("service_sleep_start").getSummary());
        assertEquals("6:30", click(sleep, "service_sleep_end").getSummary());
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(7, 5);
        // With the picker set to 7:05, OK stores 7:5.
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals("7:5", prefs.getString("service_sleep_end", null));
    }

    @Test
    public void talkbackFixShowsTheDisclaimerOnRequestAndTheFixDialogs() {
        start(TalkbackFixPreferencesActivity.class);
        // Started without the disclaimer extra, the screen shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        TalkbackFixPreferencesActivity fix = Robolectric.buildActivity(TalkbackFixPreferencesActivity.class,
                new Intent(app, TalkbackFixPreferencesActivity.class).putExtra("disclaimer", true)).setup().get();
        assertMessage(R.string.talkback_fix_disclaimer);
        // Dismissing the disclaimer lets each fix entry show its own message. Confirming the
        // Google one opens accessibility settings.
        choose(AlertDialog.BUTTON_POSITIVE);
        click(fix, "talkbackfix_samsung");
        assertMessage(R.string.talkback_fix_samsung);
        click(fix, "talkbackfix_google");
        assertMessage(R.string.talkback_fix_google);
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, opened(fix));
    }
}

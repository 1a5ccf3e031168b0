package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.welveto.preferences.*;
import com.welveto.service.LockscreenService;
import com.welveto.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Preference click(PreferenceActivity activity, String key) {
        Preference preference = activity.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        shadowOf(Looper.getMainLooper()).idle();
        return preference;
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction();
    }

    private static Switch findSwitch(View view) {
        if (view instanceof Switch) return (Switch) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Switch found = findSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsScreenOpensEachEntryAndStoresTheSwitch() {
        SettingsPreferencesActivity settings = start(SettingsPreferencesActivity.class, null);
        assertNull(settings.findPreference("settings_appearance"));
        assertEquals(app.getString(R.string.service_disabled_title), settings.findPreference("settings_service_enable").getTitle());
        click(settings, "settings_service_enable");
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, opened(settings));
        click(settings, "settings_notifications");
        assertEquals(".preferences.NotificationPreferencesActivity", opened(settings));
        click(settings, "settings_sound");
        assertEquals(".preferences.SoundPreferencesActivity", opened(settings));
        click(settings, "settings_lockscreen");
        assertEquals(".preferences.SleepPreferencesActivity", opened(settings));
        click(settings, "settings_advanced");
        Intent advanced = shadowOf(settings).getNextStartedActivity();
        assertTrue(advanced.getBooleanExtra("disclaimer", false));

        Switch lockscreen = findSwitch(settings.getWindow().getDecorView());
        assertTrue(lockscreen.isChecked());
        lockscreen.setChecked(false);
        assertFalse(PrefsUtils.getPreferences(app).getBoolean("settings_lockscreen_enable", true));

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, LockscreenService.class).flattenToString());
        settings = start(SettingsPreferencesActivity.class, null);
        assertEquals(app.getString(R.string.service_enabled_title), settings.findPreference("settings_service_enable").getTitle());
        assertFalse(findSwitch(settings.getWindow().getDecorView()).isChecked());
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void talkbackFixShowsTheDisclaimerOnRequestAndTheFixDialogs() {
        start(TalkbackFixPreferencesActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        TalkbackFixPreferencesActivity fix = start(TalkbackFixPreferencesActivity.class,
                new Intent(app, TalkbackFixPreferencesActivity.class).putExtra("disclaimer", true));
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.talkback_fix_disclaimer), shadowOf(disclaimer).getMessage());
        press(disclaimer);
        assertFalse(disclaimer.isShowing());

        click(fix, "talkbackfix_samsung");
        AlertDialog samsung = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.talkback_fix_samsung), shadowOf(samsung).getMessage());
        click(fix, "talkbackfix_google");
        assertEquals(app.getString(R.string.talkback_fix_google), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, opened(fix));
    }
}

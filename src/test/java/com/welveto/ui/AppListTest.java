/*
 * Tests the launcher's app list. Fake launcher apps are registered with the package manager and
 * given stored monitoring states, then MonitoringListActivity is started and its adapter order,
 * grid rows, search, checkboxes, dialogs and menu are checked. AsyncTask work runs inline, so the
 * list is loaded by the time setup returns. Dialog buttons are pressed through a helper that idles
 * the looper and returns whatever activity was started.
 */
package com.welveto.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.welveto.R;
import com.welveto.model.AppEntry;
import com.welveto.model.DisplaySettings;
import com.welveto.preferences.MonitoringSettingsActivity;
import com.welveto.utils.MonitoringStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MonitoringListActivity> controller;
    private MonitoringListActivity activity;

    private void addApp(String pkg, String label, boolean enabled) {
        // A launcher ResolveInfo is what makes the fake app appear in the list. Its monitoring
        // state is saved separately.
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
        DisplaySettings ds = MonitoringStore.getSettings(app, pkg);
        ds.setEnabled(enabled);
        MonitoringStore.saveSettings(app, pkg, ds);
    }

    private void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the list screen is the app's launcher entry.
        assertEquals(MonitoringListActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(MonitoringListActivity.class, launcher).setup();
        activity = controller.get();
    }

    private GridView grid() {
        return (GridView) activity.findViewById(R.id.app_grid);
    }

    private String labels() {
        String labels = "";
        // Reads the adapter, so the result reflects both sorting and search filtering. Each label
        // is followed by a comma.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            labels += ((AppEntry) activity.adapter.getItem(i)).getLabel() + ",";
        }
        return labels;
    }

    private Intent click(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Null when the button started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsSmsCallsThenEnabledThenOthersByLabelWithIcons() {
        // Expected order: the fixed SMS and missed-calls rows, then the enabled apps by label
        // (Yak, zed), then the rest (Alpha, beta). The settings package is left out even though it
        // is enabled.
        addApp("com.android.settings", "Excluded", true);
        addApp("com.b", "beta", false);
        addApp("com.a", "Alpha", false);
        addApp("com.z", "zed", true);
        addApp("com.y", "Yak", true);
        ColorDrawable icon = new ColorDrawable(0xffff0000);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.z", icon);
        start();
        assertEquals("SMS,Missed calls,Yak,zed,Alpha,beta,", labels());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_text).getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Row 3 is zed, the app given an icon, and its row shows that same drawable instance.
        assertSame(icon, ((ImageView) grid().getChildAt(3).findViewById(R.id.item_icon)).getDrawable());
    }

    @Test
    public void searchFiltersByTrimmedLabelIgnoringCase() {
        addApp("com.g", "Gmail", false);
        start();
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        // Surrounding spaces and letter case are ignored. The empty query brings every row back,
        // the fixed ones included.
        search.setQuery(" MAIL ", false);
        assertEquals("Gmail,", labels());
        search.setQuery("", false);
        assertEquals("SMS,Missed calls,Gmail,", labels());
    }

    @Test
    public void checkboxSwitchesTheAppInTheStore() {
        addApp("com.a", "Alpha", false);
        start();
        // Row 2 is the first app after the two fixed rows, and each click flips its stored state.
        View row = grid().getChildAt(2);
        row.findViewById(R.id.item_checkbox).performClick();
        assertTrue(MonitoringStore.getSettings(app, "com.a").isEnabled());
        row.findViewById(R.id.item_checkbox).performClick();
        assertFalse(MonitoringStore.getSettings(app, "com.a").isEnabled());
    }

    @Test
    public void tapShowsTheLicenceErrorThatRetryDismissesAndWhatIsBehindIt() {
        start();
        // Tapping the SMS row shows the licence error. Its positive button only dismisses the
        // dialog and starts nothing.
        grid().performItemClick(grid().getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.license_error_text), shadowOf(dialog).getMessage());
        assertNull(click(dialog));
        assertFalse(dialog.isShowing());
        // Settings for the fixed SMS row are stored under the package name sms, and the first
        // preference toggles monitoring.
        Preference enabled = Robolectric.buildActivity(MonitoringSettingsActivity.class,
                new Intent().putExtra("packageName", "sms")).setup().get().getPreferenceScreen().getPreference(0);
        enabled.getOnPreferenceChangeListener().onPreferenceChange(enabled, true);
        assertTrue(MonitoringStore.getSettings(app, "sms").isEnabled());
        // Confirming this dialog ends in the activation-failed toast.
        activity.showDialog();
        click(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.activation_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceAndTalkbackDialogsAndMenuOpenTheirScreens() {
        // With touch exploration on, the talkback dialog shows beside the service dialog. Repeated
        // pause and resume must not stack more, so exactly two distinct dialogs are showing.
        shadowOf(app.getSystemService(AccessibilityManager.class)).setTouchExplorationEnabled(true);
        start();
        controller.pause().resume().pause().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().count());
        // The first dialog opens the notification listener settings, the second the talkback fix
        // screen.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, click(ShadowDialog.getShownDialogs().get(0)).getAction());
        assertEquals(".preferences.TalkbackFixPreferencesActivity", click(ShadowDialog.getShownDialogs().get(1)).getComponent().getShortClassName());
        // The settings menu item opens the main settings screen.
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(".preferences.SettingsPreferencesActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }
}

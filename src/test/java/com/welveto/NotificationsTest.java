/*
 * Drives LockscreenService through Robolectric. Broadcasts and posted system notifications go in,
 * and the assertions read the service's static item list and the ServiceManager popup entries.
 * Each test empties the list and the popup queue, then creates a fresh service before sending
 * anything, and destroys it afterwards. Broadcasts are delivered on the main looper, so every send
 * idles it before anything is checked.
 */
package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.api.ApiReceiver;
import com.welveto.model.Card;
import com.welveto.model.DisplaySettings;
import com.welveto.service.LockscreenService;
import com.welveto.service.ServiceManager;
import com.welveto.ui.PopupActivity;
import com.welveto.utils.MonitoringStore;
import com.welveto.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static and shared by every test and by the service, so it must be cleared before each test.
     * It is left as a raw type because only its size and Card casts are needed.
     */
    private final List items = LockscreenService.getItems();
    private ServiceController<LockscreenService> service;

    @Before
    public void startService() {
        items.clear();
        ServiceManager.getInstance(app).getPopupEntries().clear();
        service = Robolectric.buildService(LockscreenService.class).create();
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private void send(String action, String title, String subtitle, String pkg, String display) {
        app.sendBroadcast(new Intent(action).putExtra("title", title).putExtra("subtitle", subtitle)
                .putExtra("package", pkg).putExtra("display", display));
        // Runs the queued delivery so the service has handled the broadcast when send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // delivered as the system delivers a broadcast whose sender, this app, shares its identity
    private void sendFromThisApp(String title, String subtitle, String display) {
        ApiReceiver receiver = new ApiReceiver();
        // The pending result carries this process's uid and package name as the sending identity.
        // Once API broadcasts are disabled, only this identity lets an item through.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, false, null, 0, 0, Process.myUid(), app.getPackageName()));
        receiver.onReceive(app, new Intent("com.welveto.NOTIFICATION").putExtra("title", title).putExtra("subtitle", subtitle).putExtra("display", display));
    }

    private String titleAt(int index) {
        return ((Card) items.get(index)).getItem().getTitle();
    }

    @Test
    public void apiItemsRepeatsReplacementsAndEmptyOnes() {
        String api = "com.welveto.NOTIFICATION";
        // Trace: Mail is added and its repeat adds nothing. Chat is added. The later Mail leaves
        // the order Mail, Chat. The empty title and the null subtitle are both rejected, so two
        // items remain.
        send(api, "Mail", "hello", "pkg.one", null);
        send(api, "Mail", "hello", "pkg.one", null);
        send(api, "Chat", "hi", "pkg.two", null);
        send(api, "Mail", "hello", "pkg.one", null);
        send(api, "", "hi", null, null);
        send(api, "Title", null, null, null);
        assertEquals(2, items.size());
        assertTrue(titleAt(0).equals("Mail") && titleAt(1).equals("Chat"));
        // With the disableapi flag, outside broadcasts are ignored, even one whose package extra
        // names this app, because that extra is chosen by the sender.
        PrefsUtils.getPreferences(app).edit().putBoolean("notification_disableapi", true).commit();
        send(api, "Other", "text", "pkg.other", null);
        send(api, "Claims", "text", app.getPackageName(), null);
        assertEquals(2, items.size());
        sendFromThisApp("Own", "text", null);
        assertEquals("Own", titleAt(2));
        // Same title as the item above, so the list stays at three, but the popup display mode
        // starts PopupActivity.
        sendFromThisApp("Own", "popup", "popup");
        assertEquals(3, items.size());
        assertEquals(PopupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enableAndDisableSwitchTheLockscreen() {
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the assertion.
        send("com.welveto.DISABLE_SERVICE", null, null, null, null);
        assertFalse(PrefsUtils.getPreferences(app).getBoolean("settings_lockscreen_enable", true));
        send("com.welveto.ENABLE_SERVICE", null, null, null, null);
        assertTrue(PrefsUtils.getPreferences(app).getBoolean("settings_lockscreen_enable", false));
    }

    @Test
    public void systemNotificationsFromMonitoredPackagesBecomeItems() {
        // Only pkg.on is monitored.
        DisplaySettings settings = MonitoringStore.getSettings(app, "pkg.on");
        settings.setEnabled(true);
        MonitoringStore.saveSettings(app, "pkg.on", settings);
        for (String pkg : new String[] {"pkg.on", "pkg.off", "pkg.on"}) {
            // The title embeds the list size at posting time. pkg.on0 and Mail fill the list,
            // pkg.off is ignored and the repeated Mail adds nothing. Then pkg.on2, from the same
            // package, replaces pkg.on0 and ends up after Mail.
            Notification notification = new Notification.Builder(app, "c").setContentTitle(pkg + items.size()).setContentText("Text").build();
            service.get().onNotificationPosted(new StatusBarNotification(pkg, pkg, 7, "tag", 0, 0, notification, Process.myUserHandle(), null, 1L));
            send("com.welveto.NOTIFICATION", "Mail", "hello", null, null);
        }
        assertEquals(2, items.size());
        assertEquals("[pkg.on2 - Text]", ((Card) items.get(1)).getItem().toString());
    }

    @Test
    public void popupListsEntriesShowsTheNewestAndFocusesTheReplyLater() {
        // Items with the popup display become popup entries. The activity lists one row per entry
        // and shows the newest entry's text.
        send("com.welveto.NOTIFICATION", "First", "one", null, "popup");
        send("com.welveto.NOTIFICATION", "Second", "two", null, "popup");
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.popup_list);
        assertEquals(2, list.getChildCount());
        assertEquals("two", ((TextView) activity.findViewById(R.id.popup_text)).getText().toString());
        // Clicking the first row shows that entry and marks its item read.
        list.getChildAt(0).performClick();
        assertEquals("First", ((TextView) activity.findViewById(R.id.popup_title)).getText().toString());
        assertTrue(ServiceManager.getInstance(app).getPopupEntries().get(0).getItem().isRead());
        assertFalse(activity.findViewById(R.id.popup_reply).hasFocus());
        // The reply field gets focus only once the main looper has run its delayed work, here a
        // second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.findViewById(R.id.popup_reply).hasFocus());
    }
}

package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.welveto.model.Card;
import com.welveto.model.DisplaySettings;
import com.welveto.model.NotificationItem;
import com.welveto.service.LockscreenService;
import com.welveto.utils.MonitoringStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockscreenServiceTest {
    @Test
    public void notificationsFromMonitoredPackagesBecomeItems() {
        Application app = RuntimeEnvironment.getApplication();
        LockscreenService.getItems().clear();
        DisplaySettings settings = MonitoringStore.getSettings(app, "pkg.on");
        settings.setEnabled(true);
        MonitoringStore.saveSettings(app, "pkg.on", settings);
        ServiceController<LockscreenService> controller = Robolectric.buildService(LockscreenService.class).create();
        Notification notification = new Notification.Builder(app, "channel").setContentTitle("Title").setContentText("Text").build();
        for (String pkg : new String[] {"pkg.on", "pkg.off"}) {
            controller.get().onNotificationPosted(new StatusBarNotification(pkg, pkg, 7, "tag", 0, 0, notification, Process.myUserHandle(), null, 1L));
        }
        controller.destroy();
        assertEquals(1, LockscreenService.getItems().size());
        NotificationItem item = (NotificationItem) ((Card) LockscreenService.getItems().get(0)).getItem();
        assertEquals("pkg.on", item.getPackageName());
        assertEquals("Title", item.getTitle());
        assertEquals("Text", item.getKey());
        assertTrue(item.getNotification() == notification && item.getNotificationId() == 7);
    }
}

package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.welveto.model.Card;
import com.welveto.service.LockscreenService;
import com.welveto.service.ServiceManager;
import com.welveto.ui.PopupActivity;
import com.welveto.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ApiReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LockscreenService> service;

    @Before
    public void startService() {
        LockscreenService.getItems().clear();
        service = Robolectric.buildService(LockscreenService.class).create();
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private void send(String title, String subtitle, String action, String pkg, String display) {
        Intent intent = new Intent("com.welveto.NOTIFICATION").putExtra("title", title).putExtra("subtitle", subtitle)
                .putExtra("action", action).putExtra("package", pkg).putExtra("display", display);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String titleAt(int index) {
        return ((Card) LockscreenService.getItems().get(index)).getItem().getTitle();
    }

    @Test
    public void notificationsBecomeCardsRepeatsAreDroppedAndTheSameOneReplacesItsCard() {
        send("Mail", "hello", "a", "pkg.one", null);
        send("Mail", "hello", "a", "pkg.one", null);
        assertEquals(1, LockscreenService.getItems().size());
        send("Chat", "hi", "b", "pkg.two", null);
        assertEquals("Chat", titleAt(1));
        Card chat = (Card) LockscreenService.getItems().get(1);
        send("Mail", "hello", "a", "pkg.one", null);
        assertEquals(2, LockscreenService.getItems().size());
        assertSame(chat, LockscreenService.getItems().get(1));
        send("", "hi", null, null, null);
        send("Title", null, null, null, null);
        assertEquals(2, LockscreenService.getItems().size());
    }

    @Test
    public void popupDisplayGoesToThePopup() {
        int before = ServiceManager.getInstance(app).getPopupEntries().size();
        send("Mail", "hello", null, "pkg.one", "popup");
        assertEquals(0, LockscreenService.getItems().size());
        assertEquals(before + 1, ServiceManager.getInstance(app).getPopupEntries().size());
        assertEquals(PopupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disabledApiLetsOnlyThisAppThrough() {
        PrefsUtils.getPreferences(app).edit().putBoolean("notification_disableapi", true).commit();
        send("Other", "text", null, "pkg.other", null);
        assertEquals(0, LockscreenService.getItems().size());
        send("Own", "text", null, app.getPackageName(), null);
        assertEquals("Own", titleAt(0));
    }

    @Test
    public void enableAndDisableSwitchTheLockscreen() {
        app.sendBroadcast(new Intent("com.welveto.DISABLE_SERVICE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsUtils.getPreferences(app).getBoolean("settings_lockscreen_enable", true));
        app.sendBroadcast(new Intent("com.welveto.ENABLE_SERVICE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsUtils.getPreferences(app).getBoolean("settings_lockscreen_enable", false));
    }
}

/*
 * A process-wide singleton that links the running LockscreenService with the rest of the app. New
 * items enter through addNotification, which reads the mode setting and either queues the item for
 * PopupActivity or passes it to the service. The service must register itself through setService,
 * and the popup queue only grows here.
 */
package com.welveto.service;

import android.content.Context;
import android.content.Intent;

import com.welveto.model.BaseItem;
import com.welveto.ui.PopupActivity;
import com.welveto.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public final class ServiceManager {
    private static ServiceManager instance;
    private Context context;
    private LockscreenService service;
    private final List<PopupEntry> popupEntries = new ArrayList<PopupEntry>();

    /**
     * Each call replaces the stored context with the caller's application context, so the manager
     * never keeps a reference to an activity or service context.
     */
    public static synchronized ServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public final LockscreenService getService() {
        return this.service;
    }

    /**
     * Package-private, so only the service sets itself, on create and clears itself with null on
     * destroy; while it is null, lock screen items are dropped.
     */
    final void setService(LockscreenService service) {
        this.service = service;
    }

    /**
     * Returns the live list; this class only appends to it.
     */
    public final List<PopupEntry> getPopupEntries() {
        return this.popupEntries;
    }

    public final void addNotification(BaseItem item) {
        // The mode is read each time an item arrives, so a mode change applies to the next
        // notification.
        addNotificationToDisplay(item, PrefsUtils.isPopupMode(context) ? "popup" : "lockscreen");
    }

    /**
     * Any display other than "popup" means the lock screen, and with no service running the item
     * is discarded.
     */
    public final void addNotificationToDisplay(BaseItem item, String display) {
        if (display.equals("popup")) {
            popupEntries.add(new PopupEntry(item));
            context.startActivity(new Intent(context, PopupActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (service != null) {
            service.addNotification(item);
        }
    }
}

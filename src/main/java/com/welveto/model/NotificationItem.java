/*
 * Wraps a posted system notification as a lock screen item. It adds the source package,
 * notification id, tag, ticker, action list and the Notification object itself, and reports itself
 * as a notification so BaseItem compares it by package (loose test) or by package, title and
 * subtitle (strict test).
 */
package com.welveto.model;

import android.app.Notification;

public class NotificationItem extends BaseItem {
    private NotificationAction[] actions;
    private int flags;
    private Notification notification;
    private int notificationId;
    private String packageName;
    private String tag;
    private String ticker;

    /**
     * The flags field is set to 0 here and has no accessor, so no other code reads or changes it.
     */
    public NotificationItem() {
        this.flags = 0;
    }

    public final void setNotificationId(int id) {
        this.notificationId = id;
    }

    public final void setNotification(Notification notification) {
        this.notification = notification;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setActions(NotificationAction[] actions) {
        this.actions = actions;
    }

    /**
     * The argument's packageName, title and subtitle must be non-null, or equals throws. This
     * item's fields may be null and then simply fail to match.
     */
    public final boolean isSameNotification(NotificationItem actual) {
        return actual.packageName.equals(this.packageName) && actual.getTitle().equals(getTitle()) && actual.getSubtitle().equals(getSubtitle());
    }

    public final void setTicker(String ticker) {
        this.ticker = ticker;
    }

    /**
     * Here this item's packageName must be non-null; a null package in the argument just gives
     * false.
     */
    public final boolean isSamePackage(NotificationItem actual) {
        return this.packageName.equals(actual.packageName);
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Notification getNotification() {
        return this.notification;
    }

    /**
     * Final, so every subclass is treated as a notification by BaseItem's comparisons.
     */
    @Override
    public final boolean isNotification() {
        return true;
    }

    public final NotificationAction[] getActions() {
        return this.actions;
    }

    public final String getTicker() {
        return this.ticker;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final String getTag() {
        return this.tag;
    }
}

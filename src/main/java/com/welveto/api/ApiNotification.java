/*
 * Describes a notification that arrived through the app's broadcast interface, adding an icon
 * resource, an action string and a package name to the title, subtitle, timestamp and read flag it
 * gets from BaseItem. The item reports itself as an API item, and BaseItem uses that flag to pick
 * the equality test defined here.
 */
package com.welveto.api;

import com.welveto.model.BaseItem;

public final class ApiNotification extends BaseItem {
    private String action;
    private int icon;
    private String packageName;

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    @Override
    public final boolean isApi() {
        return true;
    }

    /**
     * Matches on all five fields. Title and subtitle use plain equals, so this item's title and
     * subtitle must be non-null. Action and packageName compare null-safely, so two nulls count as
     * equal. The icon compares as a plain int, so an absent icon extra (0) matches only another 0.
     */
    public final boolean isSameNotification(ApiNotification notification) {
        return getTitle().equals(notification.getTitle()) && getSubtitle().equals(notification.getSubtitle())
                && (this.action == null ? notification.action == null : this.action.equals(notification.action))
                && this.icon == notification.icon
                && (this.packageName == null ? notification.packageName == null : this.packageName.equals(notification.packageName));
    }

    public final String getAction() {
        return this.action;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Runs the same five-field test as isSameNotification. BaseItem.isSameItemAs calls it on the
     * earlier item and passes the newer one, so the argument order is reversed.
     */
    public final boolean isSameNotificationAs(ApiNotification notification) {
        return getTitle().equals(notification.getTitle()) && getSubtitle().equals(notification.getSubtitle())
                && (this.action == null ? notification.action == null : this.action.equals(notification.action))
                && this.icon == notification.icon
                && (this.packageName == null ? notification.packageName == null : this.packageName.equals(notification.packageName));
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}

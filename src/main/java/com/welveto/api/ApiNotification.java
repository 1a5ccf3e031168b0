package com.welveto.api;

import com.welveto.model.BaseItem;

public final class ApiNotification extends BaseItem {
    private String action;
    private int priority;
    private String packageName;

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    @Override
    public final boolean isApi() {
        return true;
    }

    public final boolean isSameNotification(ApiNotification notification) {
        return getTitle().equals(notification.getTitle()) && getKey().equals(notification.getKey())
                && (this.action == null ? notification.action == null : this.action.equals(notification.action))
                && this.priority == notification.priority
                && (this.packageName == null ? notification.packageName == null : this.packageName.equals(notification.packageName));
    }

    public final String getAction() {
        return this.action;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final boolean isSameNotificationAs(ApiNotification notification) {
        return getTitle().equals(notification.getTitle()) && getKey().equals(notification.getKey())
                && (this.action == null ? notification.action == null : this.action.equals(notification.action))
                && this.priority == notification.priority
                && (this.packageName == null ? notification.packageName == null : this.packageName.equals(notification.packageName));
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}

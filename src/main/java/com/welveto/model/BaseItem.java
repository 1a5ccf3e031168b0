/*
 * Forms the serializable base of every lock screen item. It holds the title, subtitle, timestamp
 * and read flag. Subclasses override the type flags (isNotification, isLegacy, isSms, isApi), and
 * the two comparison methods use those flags to pick a subclass-specific test and to cast to it
 * safely.
 */
package com.welveto.model;

import com.welveto.api.ApiNotification;

import java.io.Serializable;

public abstract class BaseItem implements Serializable {
    private String title;
    private String subtitle;
    private long timestamp;
    /**
     * Starts false and only ever changes to true through markAsRead; nothing here resets it.
     */
    private boolean read = false;

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Type flag: only subclasses that return true here may be cast to ApiNotification by the
     * comparisons below.
     */
    public boolean isApi() {
        return false;
    }

    /**
     * A loose same-source test. Notifications match on package, legacy items on address, SMS items
     * on sender address and API items on all of their fields. A null argument or two items of
     * different types give false.
     */
    public final boolean isSameItem(BaseItem previous) {
        if (previous != null) {
            if (isNotification() && previous.isNotification() && ((NotificationItem) this).isSamePackage((NotificationItem) previous)) {
                return true;
            }
            if (isLegacy() && previous.isLegacy() && ((LegacySmsItem) this).getAddress().equals(((LegacySmsItem) previous).getAddress())) {
                return true;
            }
            if (isSms() && previous.isSms() && ((SmsItem) this).isSameSender((SmsItem) previous)) {
                return true;
            }
            if (isApi() && previous.isApi() && ((ApiNotification) this).isSameNotification((ApiNotification) previous)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSms() {
        return false;
    }

    /**
     * A stricter test, run on the earlier item. Notifications also need equal title and subtitle,
     * and legacy items also need equal subtitle. SMS items still match on address alone, and API
     * items use the same full-field test.
     */
    public final boolean isSameItemAs(BaseItem previous) {
        if (previous != null) {
            if (isNotification() && previous.isNotification()) {
                return ((NotificationItem) previous).isSameNotification((NotificationItem) this);
            }
            if (isLegacy() && previous.isLegacy()) {
                // Both addresses and the earlier item's subtitle must be non-null, or equals
                // throws.
                if (((LegacySmsItem) previous).getAddress().equals(((LegacySmsItem) this).getAddress()) && ((LegacySmsItem) previous).getSubtitle().equals(((LegacySmsItem) this).getSubtitle())) {
                    return true;
                }
                return false;
            } else if (isSms() && previous.isSms()) {
                return ((SmsItem) previous).isSameSenderAs((SmsItem) this);
            } else {
                if (isApi() && previous.isApi()) {
                    return ((ApiNotification) previous).isSameNotificationAs((ApiNotification) this);
                }
                return false;
            }
        }
        return false;
    }

    public boolean isLegacy() {
        return false;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public boolean isNotification() {
        return false;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final void markAsRead() {
        this.read = true;
    }

    /**
     * Builds the form "[title - subtitle]"; null fields print as "null".
     */
    @Override
    public String toString() {
        return "[" + this.title + " - " + this.subtitle + "]";
    }
}

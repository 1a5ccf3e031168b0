/*
 * Represents an SMS message as a lock screen item. It holds the sender address, the message text
 * and the SmsMessage object. Both comparisons BaseItem uses match on address alone.
 */
package com.welveto.model;

import com.welveto.sms.SmsMessage;

public final class SmsItem extends BaseItem {
    private String address;
    private SmsMessage message;
    private String text;

    public final void setMessage(SmsMessage message) {
        this.message = message;
    }

    public final void setText(String text) {
        this.text = text;
    }

    /**
     * This item's address must be non-null; the argument's may be null, which gives false.
     */
    public final boolean isSameSender(SmsItem another) {
        return this.address.equals(another.address);
    }

    @Override
    public final boolean isSms() {
        return true;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * Same address-only test as isSameSender, so a new text from the same sender counts as the
     * same item under BaseItem's strict test as well.
     */
    public final boolean isSameSenderAs(SmsItem another) {
        return this.address.equals(another.address);
    }

    /**
     * Returns false explicitly, so an SmsItem never enters BaseItem's legacy branch, which casts
     * to LegacySmsItem.
     */
    @Override
    public final boolean isLegacy() {
        return false;
    }

    public final String getAddress() {
        return this.address;
    }

    public final SmsMessage getMessage() {
        return this.message;
    }
}

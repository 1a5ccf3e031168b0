/*
 * Wraps one item queued for the popup screen; the item is fixed when the entry is built and is
 * only read afterwards.
 */
package com.welveto.service;

import com.welveto.model.BaseItem;

public final class PopupEntry {
    private final BaseItem item;

    public PopupEntry(BaseItem item) {
        this.item = item;
    }

    public final BaseItem getItem() {
        return this.item;
    }
}

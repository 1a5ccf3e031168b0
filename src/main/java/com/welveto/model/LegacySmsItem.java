/*
 * A BaseItem that carries only an address and always reports itself as legacy.
 */
package com.welveto.model;

public final class LegacySmsItem extends BaseItem {
    private final String address;

    public LegacySmsItem(String address) {
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    @Override
    public final boolean isLegacy() {
        return true;
    }
}

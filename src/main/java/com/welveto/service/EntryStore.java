/*
 * Gives other code the service's static card list as the same live object that the service
 * changes.
 */
package com.welveto.service;

import java.util.List;

public final class EntryStore {
    public static List getEntries() {
        return LockscreenService.getItems();
    }
}

/*
 * ConcurrentHashMap lets background threads write and the UI thread read without explicit locking.
 */
package com.welveto.utils;

import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App icons by package, filled by background tasks and read while rows are bound.
 */
public final class IconCache {
    private final Map<String, Drawable> icons = new ConcurrentHashMap<String, Drawable>();

    public final Drawable get(String packageName) {
        // Returns null for a package not yet cached.
        return icons.get(packageName);
    }

    public final void put(String packageName, Drawable icon) {
        // ConcurrentHashMap rejects null keys and values, so a null package name or icon throws
        // NullPointerException.
        icons.put(packageName, icon);
    }
}

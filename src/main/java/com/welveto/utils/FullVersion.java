/*
 * Reports whether this package has been bought, asking AppStore on every call with no caching.
 */
package com.welveto.utils;

import android.content.Context;

import billing.AppStore;

public final class FullVersion {
    public static boolean isActive(Context context) {
        return AppStore.isPurchased(context.getPackageName());
    }
}

/*
 * Asks LicenseServer whether this package is licensed on each call, and passes error dialogs to
 * the list activity.
 */
package com.welveto.utils;

import android.content.Context;

import com.welveto.ui.MonitoringListActivity;

import licensing.LicenseServer;

public final class LicenseChecker {
    public static boolean isAllowed(Context context) {
        return LicenseServer.isLicensed(context.getPackageName());
    }

    // The dialog's retry button belongs to the list activity, so the activity builds it
    public static void showLicenseErrorDialog(MonitoringListActivity activity) {
        activity.showLicenseErrorDialog();
    }
}

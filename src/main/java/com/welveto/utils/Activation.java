/*
 * Depends on the boolean from AppStore.purchase; the toast is the only feedback, and success shows
 * nothing here.
 */
package com.welveto.utils;

import android.app.Activity;
import android.widget.Toast;

import com.welveto.R;

import billing.AppStore;

public final class Activation {
    // Asks the app store to buy the full version and says so when it is not bought
    public static void start(Activity activity) {
        if (!AppStore.purchase(activity.getPackageName())) {
            Toast.makeText(activity, R.string.activation_failed, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Handles the screen on and off broadcasts that the service registers it for, reading the
 * service's actionListener field directly instead of keeping its own state.
 */
package com.welveto.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welveto.ui.LockscreenActivity;
import com.welveto.utils.PrefsUtils;

/**
 * Starts the lock screen when the screen turns off; tells it when the screen turns on.
 */
final class ScreenReceiver extends BroadcastReceiver {
    final LockscreenService service;

    ScreenReceiver(LockscreenService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Screen on only notifies a lock screen that has set a listener, through onSecondAction.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            if (service.actionListener != null) {
                service.actionListener.onSecondAction();
            }
        } else if (PrefsUtils.getPreferences(context).getBoolean("settings_lockscreen_enable", true) && PrefsUtils.hasLockscreen(context)) {
            context.startActivity(new Intent(context, LockscreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

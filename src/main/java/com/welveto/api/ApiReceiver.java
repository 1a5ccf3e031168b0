/*
 * Receives the app's broadcast actions. A notification broadcast becomes an ApiNotification, which
 * goes to the ServiceManager either for one named display or for the general list. Two other
 * actions switch the lock screen setting on or off in the app's preferences. No state is kept
 * between broadcasts.
 */
package com.welveto.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.welveto.service.ServiceManager;
import com.welveto.utils.AppUtils;

import java.util.Date;

public class ApiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction is compared against each known action in turn. Any other action falls through
        // every branch and is ignored.
        if (intent.getAction().equals("com.welveto.NOTIFICATION")) {
            String title = intent.getStringExtra("title");
            String subtitle = intent.getStringExtra("subtitle");
            int icon = intent.getIntExtra("icon", 0);
            String action = intent.getStringExtra("action");
            String packageName = intent.getStringExtra("package");
            // A non-empty display extra routes the notification to that display; an absent or
            // empty one sends it to the general list.
            String display = intent.getStringExtra("display");
            // with the API disabled only the app's own notifications are accepted: the sender as the system names it, not the package extra
            String sender = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? getSentFromPackage() : null;
            // When the disable-API preference is on, the broadcast is dropped unless the sender is
            // this app itself. Below API 34 the sender is always null, so every broadcast is
            // dropped while the preference is on.
            if (AppUtils.getPreferences(context).getBoolean("notification_disableapi", false) && !context.getPackageName().equals(sender)) {
                return;
            }
            // Title and subtitle must both be present and non-empty; otherwise the broadcast is
            // dropped without notice. Icon falls back to 0, and action and package may stay null.
            if (title != null && !title.equals("") && subtitle != null && !subtitle.equals("")) {
                ApiNotification notification = new ApiNotification();
                notification.setTitle(title);
                notification.setSubtitle(subtitle);
                // Stamped with the time of receipt in epoch milliseconds, not a time supplied by
                // the sender.
                notification.setTimestamp(new Date().getTime());
                notification.setIcon(icon);
                notification.setPackageName(packageName);
                notification.setAction(action);
                if (!TextUtils.isEmpty(display)) {
                    ServiceManager.getInstance(context).addNotificationToDisplay(notification, display);
                } else {
                    ServiceManager.getInstance(context).addNotification(notification);
                }
            }
        } else if (intent.getAction().equals("com.welveto.ENABLE_SERVICE")) {
            // commit writes the preference synchronously before onReceive returns, so the change
            // is on disk once the broadcast has been handled.
            SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
            editor.putBoolean("settings_lockscreen_enable", true);
            editor.commit();
        } else if (intent.getAction().equals("com.welveto.DISABLE_SERVICE")) {
            SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
            editor.putBoolean("settings_lockscreen_enable", false);
            editor.commit();
        }
    }
}

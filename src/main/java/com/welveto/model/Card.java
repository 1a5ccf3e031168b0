/*
 * Builds one lock screen card from a BaseItem and reacts when it is tapped. The constructor
 * inflates the card layout, attaches a CardClickListener that calls open(), then fills the views
 * through update(); after setItem() the views still show the old item until update() runs again.
 * Opening fires the item's action, marks the item read and asks the service from ServiceManager to
 * remove this card.
 */
package com.welveto.model;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.R;
import com.welveto.api.ApiNotification;
import com.welveto.device.DeviceIcons;
import com.welveto.service.ServiceManager;

import java.util.Date;

public final class Card extends LockscreenEntry {
    private final Context context;
    private BaseItem item;

    public Card(Context context, BaseItem item) {
        this.context = context;
        this.item = item;
        this.view = LayoutInflater.from(context).inflate(R.layout.card, null);
        this.view.setOnClickListener(new CardClickListener(this));
        // Must follow the inflation, because update() finds its title, text, time and icon views
        // inside this view.
        update();
    }

    public final BaseItem getItem() {
        return this.item;
    }

    public final void setItem(BaseItem item) {
        this.item = item;
    }

    public final void update() {
        ((TextView) view.findViewById(R.id.card_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.card_text)).setText(item.getSubtitle());
        ((TextView) view.findViewById(R.id.card_time)).setText(DateFormat.getTimeFormat(context).format(new Date(item.getTimestamp())));
        ImageView icon = (ImageView) view.findViewById(R.id.card_icon);
        // Only a NotificationItem is looked up by package; an unknown package gives null and falls
        // through to the next case.
        Drawable appIcon = item.isNotification() ? DeviceIcons.getAppIcon(context, ((NotificationItem) item).getPackageName()) : null;
        // Icon order: the app's own icon, else an ApiNotification's nonzero icon resource, else
        // the default app_icon.
        if (appIcon != null) {
            icon.setImageDrawable(appIcon);
        } else if (item.isApi() && ((ApiNotification) item).getIcon() != 0) {
            icon.setImageResource(((ApiNotification) item).getIcon());
        } else {
            icon.setImageResource(R.drawable.app_icon);
        }
    }

    // Sends the item's action, marks it read and takes the card off the lock screen
    final void open() {
        // An API item's action is broadcast only when it is non-null; an API item without one
        // falls to the notification check.
        if (item.isApi() && ((ApiNotification) item).getAction() != null) {
            context.sendBroadcast(new Intent(((ApiNotification) item).getAction()));
        } else if (item.isNotification()) {
            Notification notification = ((NotificationItem) item).getNotification();
            // A cancelled PendingIntent is caught and ignored, so marking the item read and
            // removing the card still happen.
            try {
                if (notification != null && notification.contentIntent != null) {
                    notification.contentIntent.send();
                }
            } catch (PendingIntent.CanceledException e) {
            }
        }
        item.markAsRead();
        ServiceManager.getInstance(context).getService().removeCard(this);
    }
}

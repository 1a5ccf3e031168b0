/*
 * Listens for posted notifications, turns each one from an enabled app into a NotificationItem,
 * and routes it through ServiceManager, which may call back into addNotification. Cards live in
 * one static list; every change keeps the list and any attached CardListFragment in step and then
 * calls changed. The service registers itself with ServiceManager and starts a ScreenReceiver on
 * creation, and undoes both on destroy.
 */
package com.welveto.service;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welveto.callbacks.ActionListener;
import com.welveto.fragment.CardListFragment;
import com.welveto.model.BaseItem;
import com.welveto.model.Card;
import com.welveto.model.NotificationItem;
import com.welveto.utils.MonitoringStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the lock screen's cards, oldest first; the newest card is shown at the top.
 */
public class LockscreenService extends NotificationListenerService {
    /**
     * Static, so it outlives any one service instance; it holds Card objects only, and a card that
     * is updated is moved to the end.
     */
    private static final List items = new ArrayList();
    public static View header;
    /**
     * Package-private so ScreenReceiver can fire onSecondAction on it; it stays null until a lock
     * screen calls setActionListener.
     */
    ActionListener actionListener;
    // The card list the lock screen shows; its activity sets it
    public CardListFragment cardList;
    /**
     * Built with the instance, registered in onCreate and unregistered in onDestroy.
     */
    private final ScreenReceiver screenReceiver = new ScreenReceiver(this);

    public static List getItems() {
        return items;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering with the manager first means items routed through ServiceManager reach this
        // instance.
        ServiceManager.getInstance(this).setService(this);
        // Screen on and off broadcasts reach only receivers registered in code, so the filter is
        // built here.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Reverses onCreate: stop receiving broadcasts, then clear the manager's reference so no
        // item is sent to a destroyed service.
        unregisterReceiver(screenReceiver);
        ServiceManager.getInstance(this).setService(null);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Notifications from apps switched off in MonitoringStore are dropped before any item is
        // built.
        if (!MonitoringStore.getSettings(this, sbn.getPackageName()).isEnabled()) {
            return;
        }
        Notification notification = sbn.getNotification();
        NotificationItem item = new NotificationItem();
        item.setPackageName(sbn.getPackageName());
        item.setNotificationId(sbn.getId());
        item.setTag(sbn.getTag());
        // A missing title or text becomes an empty string, while a missing ticker stays null.
        item.setTitle(notification.extras.getCharSequence(Notification.EXTRA_TITLE, "").toString());
        item.setSubtitle(notification.extras.getCharSequence(Notification.EXTRA_TEXT, "").toString());
        item.setTicker(notification.tickerText == null ? null : notification.tickerText.toString());
        item.setNotification(notification);
        item.setTimestamp(sbn.getPostTime());
        // The item goes through ServiceManager rather than straight to addNotification, so popup
        // mode can divert it.
        ServiceManager.getInstance(this).addNotification(item);
    }

    /**
     * The item has three possible outcomes, checked in order: when it isSameItemAs an existing
     * card's item it is ignored; when it isSameItem as one, that card takes the new item and moves
     * to the end; otherwise a new card is appended.
     */
    public void addNotification(BaseItem item) {
        for (Object entry : items) {
            if (item.isSameItemAs(((Card) entry).getItem())) {
                return;
            }
        }
        for (Object entry : items) {
            Card card = (Card) entry;
            if (item.isSameItem(card.getItem())) {
                card.setItem(item);
                card.update();
                // Removing and re-adding moves the card to the end; this changes the list during
                // the loop, which is only allowed because the method returns right after.
                items.remove(card);
                items.add(card);
                // With no fragment attached only the list changes; refresh later adds any view
                // that has no parent.
                if (cardList != null) {
                    cardList.replaceCard(card.getView(), createLayoutParams(true));
                }
                changed();
                return;
            }
        }
        Card card = new Card(this, item);
        items.add(card);
        if (cardList != null) {
            cardList.addCard(card.getView(), createLayoutParams(true));
        }
        changed();
    }

    /**
     * The card leaves the list, and the screen too when a fragment is attached, and then the
     * listener is told.
     */
    public void removeCard(Card card) {
        items.remove(card);
        if (cardList != null) {
            cardList.removeCard(card.getView());
        }
        changed();
    }

    /**
     * Re-renders every card and adds views without a parent to the fragment; cardList must be set
     * before this is called, as it is used with no null check.
     */
    public void refresh() {
        for (Object entry : items) {
            Card card = (Card) entry;
            card.update();
            if (card.getView().getParent() != null) {
                cardList.updateCard(card.getView(), createLayoutParams(false));
            } else {
                cardList.addCard(card.getView(), createLayoutParams(false));
            }
        }
    }

    /**
     * The animate flag does not change the result: every card gets full width and the height of
     * its content.
     */
    public LinearLayout.LayoutParams createLayoutParams(boolean animate) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Every change to the list ends here, and onFirstAction is the only change notice the listener
     * gets.
     */
    private void changed() {
        if (actionListener != null) {
            actionListener.onFirstAction();
        }
    }
}

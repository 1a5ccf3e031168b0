/*
 * Checks both comparison rules for every item kind, including the null argument, using builders
 * that set only the fields these rules read. Items of different kinds are also compared to show
 * that they do not match each other.
 */
package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welveto.api.ApiNotification;
import com.welveto.model.BaseItem;
import com.welveto.model.LegacySmsItem;
import com.welveto.model.NotificationItem;
import com.welveto.model.SmsItem;

import org.junit.Test;

public class ItemRulesTest {
    /**
     * Generic, so each builder keeps its concrete item type after the shared title and subtitle
     * are set.
     */
    private static <T extends BaseItem> T item(T item, String title, String subtitle) {
        item.setTitle(title);
        item.setSubtitle(subtitle);
        return item;
    }

    private static NotificationItem notification(String pkg, String title) {
        NotificationItem item = item(new NotificationItem(), title, "text");
        item.setPackageName(pkg);
        return item;
    }

    private static SmsItem sms(String address, String subtitle) {
        SmsItem item = item(new SmsItem(), "t", subtitle);
        item.setAddress(address);
        return item;
    }

    private static ApiNotification api(String title, String action) {
        ApiNotification item = item(new ApiNotification(), title, "subtitle");
        item.setAction(action);
        return item;
    }

    // isSameItem: the same notification or sender; isSameItemAs: a repeat of it
    private static void check(BaseItem a, BaseItem sameSource, BaseItem repeat, boolean sourceRepeats) {
        // sourceRepeats tells whether sharing a source alone already counts as a repeat. That
        // holds for SMS and API items. For notifications and legacy SMS items the title or text
        // must match too.
        assertTrue(sameSource.isSameItem(a));
        assertEquals(sourceRepeats, sameSource.isSameItemAs(a));
        assertTrue(repeat.isSameItem(a) && repeat.isSameItemAs(a));
        assertFalse(a.isSameItem(null) || a.isSameItemAs(null));
    }

    @Test
    public void sameItemAndRepeatForEachKind() {
        check(notification("p", "A"), notification("p", "B"), notification("p", "A"), false);
        check(item(new LegacySmsItem("555"), "t", "hi"), item(new LegacySmsItem("555"), "t", "other"), item(new LegacySmsItem("555"), "t", "hi"), false);
        check(sms("555", "hi"), sms("555", "other"), sms("555", "hi"), true);
        ApiNotification api = api("A", "x");
        // API items compare by title and action. A different action breaks both rules, and a
        // different title breaks isSameItem.
        assertFalse(api("A", "y").isSameItem(api) || api("A", "y").isSameItemAs(api) || api("B", "x").isSameItem(api));
        check(api, api("A", "x"), api("A", "x"), true);
        // The same title from another package is not the same notification. SMS versus legacy SMS,
        // and API versus notification, do not match across kinds.
        assertFalse(notification("q", "A").isSameItem(notification("p", "A")));
        assertFalse(sms("555", "hi").isSameItem(item(new LegacySmsItem("555"), "t", "hi")) || api.isSameItemAs(notification("p", "A")));
    }
}

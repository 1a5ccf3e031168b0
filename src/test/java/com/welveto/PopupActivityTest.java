package com.welveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.api.ApiNotification;
import com.welveto.service.ServiceManager;
import com.welveto.ui.PopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {
    @Test
    public void listsEntriesShowsTheNewestAndFocusesTheReplyLater() {
        ServiceManager manager = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        manager.getPopupEntries().clear();
        for (String title : new String[] {"First", "Second"}) {
            ApiNotification item = new ApiNotification();
            item.setTitle(title);
            item.setKey(title + " text");
            manager.addNotificationToDisplay(item, "popup");
        }
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.popup_list);
        TextView title = activity.findViewById(R.id.popup_title);
        assertEquals(2, list.getChildCount());
        assertEquals("Second", title.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("First text", ((TextView) activity.findViewById(R.id.popup_text)).getText().toString());
        assertTrue(manager.getPopupEntries().get(0).getItem().isRead());
        assertFalse(activity.findViewById(R.id.popup_reply).hasFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.findViewById(R.id.popup_reply).hasFocus());
    }
}

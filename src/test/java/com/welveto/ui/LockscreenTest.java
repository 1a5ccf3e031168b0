/*
 * Exercises LockscreenActivity and its pager listeners under Robolectric. A fresh
 * LockscreenService is created before each test, so a screen-off broadcast starts the lockscreen
 * and API broadcasts add items to the static list, which the activity shows as cards in
 * card_container. start() builds the activity from the very intent that screen-off started, so
 * each test sees the lockscreen as the service opens it. Every broadcast is followed by idling the
 * main looper.
 */
package com.welveto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.R;
import com.welveto.model.Card;
import com.welveto.service.LockscreenService;
import com.welveto.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockscreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PrefsUtils.getPreferences(app);
    /**
     * Shared static list, cleared before each test.
     */
    private final List items = LockscreenService.getItems();
    private ServiceController<LockscreenService> service;
    private ActivityController<LockscreenActivity> controller;
    private LockscreenActivity activity;

    @Before
    public void startService() {
        items.clear();
        service = Robolectric.buildService(LockscreenService.class).create();
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(String title, String action) {
        app.sendBroadcast(new Intent("com.welveto.NOTIFICATION").putExtra("title", title).putExtra("subtitle", "text").putExtra("action", action));
        idle();
    }

    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // Null when the service started nothing, as when the lockscreen is switched off.
        return shadowOf(app).getNextStartedActivity();
    }

    private void start() {
        controller = Robolectric.buildActivity(LockscreenActivity.class, screenOff()).setup();
        activity = controller.get();
    }

    private LinearLayout cards() {
        return activity.findViewById(R.id.card_container);
    }

    private String title(int index) {
        return ((TextView) cards().getChildAt(index).findViewById(R.id.card_title)).getText().toString();
    }

    private int banner() {
        return activity.findViewById(R.id.no_notifications).getVisibility();
    }

    @Test
    public void screenOffStartsTheLockscreenWithTheWelcomeCardAndTheNewestOnTop() {
        // Switched off, screen-off starts nothing.
        prefs.edit().putBoolean("settings_lockscreen_enable", false).commit();
        assertNull(screenOff());
        prefs.edit().putBoolean("settings_lockscreen_enable", true).commit();
        send("Old", null);
        send("New", null);
        start();
        // The welcome card comes first, then the items newest first. A broadcast arriving while
        // the screen is open goes straight to the top, above the welcome card, making four cards.
        assertEquals(app.getString(R.string.welcome_title_default), title(0));
        assertEquals("New", title(1));
        assertEquals("Old", title(2));
        send("Newest", null);
        assertEquals(4, cards().getChildCount());
        assertEquals("Newest", title(0));
    }

    @Test
    public void tappingACardSendsItsActionAndRemovesIt() {
        // With this flag false no welcome card is shown, so Mail is the only card and the
        // no-notifications banner is hidden.
        prefs.edit().putBoolean("firstlockscreendisplay", false).commit();
        send("Mail", "org.example.OPEN");
        start();
        assertEquals(View.GONE, banner());
        cards().getChildAt(0).performClick();
        idle();
        // Index 2 because the test's own Mail and screen-off broadcasts were recorded first.
        assertEquals("org.example.OPEN", shadowOf(app).getBroadcastIntents().get(2).getAction());
        // Removing the last card shows the banner, and a new item hides it again.
        assertEquals(0, cards().getChildCount());
        assertEquals(View.VISIBLE, banner());
        send("Chat", null);
        assertEquals(View.GONE, banner());
    }

    @Test
    public void dividersShowWhileMoreThanOneCard() {
        // Alternate style uses the divider variant of the welcome title.
        prefs.edit().putString("settings_style", "alternate").commit();
        start();
        assertEquals(app.getString(R.string.welcome_title_divider), title(0));
        prefs.edit().putString("settings_style", "divider").commit();
        send("One", null);
        // 7 is SHOW_DIVIDER_BEGINNING, MIDDLE and END together (1, 2 and 4). Two cards show
        // dividers. Clicking the second card leaves one, and the dividers turn off.
        assertEquals(7, cards().getShowDividers());
        cards().getChildAt(1).performClick();
        idle();
        assertEquals(0, cards().getShowDividers());
    }

    @Test
    public void restingOnPageZeroUnlocksAndADragBackToPageZeroHidesTheBottomPager() {
        start();
        ViewPager pager = activity.findViewById(R.id.container_pager);
        pager.beginFakeDrag();
        // Drags 60% of the width and lets go. Forty 20 ms steps cover 800 ms, more than the settle
        // needs, and computeScroll is called by hand because nothing draws.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        for (int frame = 0; frame < 40; frame++) { // the settle takes at most 600 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
        // Settling on page zero moves the task to the back, which is the unlock. It also returns
        // the pager to page 1 and logs one EventReporter event.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ShadowLog.getLogsForTag("EventReporter").size());
        ViewPager content = activity.findViewById(R.id.content_pager);
        content.setCurrentItem(1, false);
        ViewPager bottom = activity.findViewById(R.id.bottom_pager);
        bottom.setCurrentItem(1, false);
        bottom.beginFakeDrag();
        // While the bottom pager is being dragged the top info stays fully opaque. Jumping it to
        // page zero then hides it and returns the content pager to page 0.
        bottom.fakeDragBy(10);
        assertEquals(1f, activity.findViewById(R.id.top_info).getAlpha(), 0f);
        bottom.setCurrentItem(0, false);
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(0, content.getCurrentItem());
    }

    @Test
    public void resumeRebuildsTheCardsFromTheItems() {
        send("Mail", null);
        start();
        ((Card) items.get(1)).getItem().setTitle("Changed");
        // The changed title shows after a full stop and restart, so resume rebuilds the cards from
        // the items rather than keeping the old views.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("Changed", title(0));
        assertEquals(2, cards().getChildCount());
        // After destroy, a later broadcast still lands in the list, and a new activity shows all
        // three cards.
        controller.pause().stop().destroy();
        send("Later", null);
        start();
        assertEquals(3, cards().getChildCount());
    }

    @Test
    public void frameFadeFollowsTheOffsetAndUnlocksOnlyAtRest() {
        // With event reporting off, unlocking logs nothing.
        prefs.edit().putBoolean("event_reporting", false).commit();
        start();
        FrameLayout frame = activity.findViewById(R.id.background_frame);
        FrameFadePageChangeListener listener = new FrameFadePageChangeListener(activity, frame, (ContainerViewPager) activity.findViewById(R.id.container_pager));
        // The zero offset that follows does not reset the alpha, which stays at the last offset of
        // 0.4.
        listener.onPageScrolled(0, 0.4f, 0);
        listener.onPageScrolled(0, 0f, 0);
        assertEquals(0.4f, frame.getAlpha(), 0.001f);
        // Selecting page zero unlocks only while the scroll state is idle (0). During a drag (1)
        // it does nothing.
        listener.onPageSelected(0);
        listener.onPageScrollStateChanged(1);
        listener.onPageSelected(0);
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        listener.onPageScrollStateChanged(0);
        listener.onPageSelected(0);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(ShadowLog.getLogsForTag("EventReporter").isEmpty());
    }

    @Test
    public void fadingIsThreeTimesTheOffsetExceptWhileDraggingAndOnlyADragToPageZeroHides() {
        send("Mail", null);
        start();
        ViewPager bottom = activity.findViewById(R.id.bottom_pager);
        FadingPageChangeListener listener = new FadingPageChangeListener(activity, bottom);
        View card = ((Card) items.get(0)).getView();
        View info = activity.findViewById(R.id.top_info);
        // Alpha is 1 minus three times the offset, clamped at 0. An offset of 0.2 gives 0.4, and
        // 0.5 gives 0 instead of -0.5.
        listener.onPageScrolled(0, 0.2f, 0);
        assertEquals(0.4f, card.getAlpha(), 0.001f);
        assertEquals(0.4f, info.getAlpha(), 0.001f);
        listener.onPageScrolled(0, 0.5f, 0);
        assertEquals(0f, card.getAlpha(), 0f);
        // While dragging (state 1), offsets leave the cards unchanged and the top info is fully
        // opaque.
        listener.onPageScrollStateChanged(1);
        listener.onPageScrolled(0, 0.2f, 0);
        assertEquals(0f, card.getAlpha(), 0f);
        assertEquals(1f, info.getAlpha(), 0f);
        // Page zero selected while settling (state 2) rather than dragging leaves the bottom pager
        // visible.
        listener.onPageScrollStateChanged(2);
        listener.onPageSelected(0);
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    @Test
    public void fragmentOrderWithTheWidgetPanelFirstAndNot() {
        // With the widget panel first there are three pages, and the content manager is on the
        // current page.
        prefs.edit().putBoolean("lockscreen_widget_panel_first", true).commit();
        start();
        ViewPager content = activity.findViewById(R.id.content_pager);
        LockscreenFragmentAdapter adapter = (LockscreenFragmentAdapter) content.getAdapter();
        assertEquals(3, adapter.getCount());
        assertSame(activity.widgetPanel, adapter.getItem(0));
        assertSame(activity.contentManager, adapter.getItem(content.getCurrentItem()));
        assertSame(activity.widgetFragment, adapter.getItem(2));
        // getItem follows the flag without a restart, so switching it off puts the content manager
        // first and the widget second.
        prefs.edit().putBoolean("lockscreen_widget_panel_first", false).commit();
        assertSame(activity.contentManager, adapter.getItem(0));
        assertSame(activity.widgetFragment, adapter.getItem(1));
    }
}

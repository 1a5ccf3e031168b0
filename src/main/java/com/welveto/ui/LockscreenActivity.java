/*
 * Builds the lock screen and attaches it to the running LockscreenService, handing over the card
 * fragment and an event listener. onCreate fills the outer pager and sets the banner; the setup
 * methods for the top layout, content pager and bottom layout are package-private. setupTopLayout
 * must run before refreshDeviceState, since the latter writes to the text views it finds. The
 * no-notifications banner is re-read from the shared card list whenever the fragment reports a
 * change.
 */
package com.welveto.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.welveto.R;
import com.welveto.fragment.CardListFragment;
import com.welveto.fragment.CardListListener;
import com.welveto.fragment.PlaceholderFragment;
import com.welveto.preferences.Prefs;
import com.welveto.service.LockscreenService;
import com.welveto.service.ServiceManager;

import java.util.Date;

/**
 * The lock screen: an outer pager whose page 1 holds the time and date, the pager of the card
 * list and the bottom pager; resting on its empty page 0 unlocks.
 */
public class LockscreenActivity extends FragmentActivity implements CardListListener {
    Context context;
    CardListFragment contentManager;
    PlaceholderFragment widgetPanel;
    PlaceholderFragment widgetFragment;
    int panelCount;
    RelativeLayout rootLayout;
    RelativeLayout topLayout;
    RelativeLayout bottomLayout;
    private ViewPager contentPager;
    private TextView timeText;
    private TextView dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.contentManager = new CardListFragment();
        this.contentManager.setListener(this);
        this.widgetPanel = new PlaceholderFragment();
        this.widgetFragment = new PlaceholderFragment();
        this.panelCount = Prefs.isWidgetPanelFirst(this) ? 3 : 2;
        // The service must be running: getService returns null otherwise and the next line throws.
        LockscreenService service = ServiceManager.getInstance(this).getService();
        // New cards now go into this fragment; onDestroy takes it back.
        service.cardList = this.contentManager;
        service.setActionListener(new LockscreenEventListener(this));
        setContentView(R.layout.lockscreen);
        ContainerViewPager pager = (ContainerViewPager) findViewById(R.id.container_pager);
        pager.setAdapter(new ControlsPagerAdapter(this));
        pager.setOnPageChangeListener(new FrameFadePageChangeListener(this, (FrameLayout) findViewById(R.id.background_frame), pager));
        // Must come after setAdapter, since the pager needs pages to move to.
        pager.showControls();
        // Set the banner from the list as it stands, before any fragment callback arrives.
        updateBannerVisibility();
    }

    @Override
    protected void onDestroy() {
        LockscreenService service = ServiceManager.getInstance(this).getService();
        // Detach only when the service still holds this activity's fragment, so a late onDestroy
        // of an old instance does not cut off a newer lock screen.
        if (service != null && service.cardList == this.contentManager) {
            service.cardList = null;
        }
        super.onDestroy();
    }

    final void setupTopLayout(RelativeLayout layout) {
        this.timeText = (TextView) layout.findViewById(R.id.time_text);
        this.dateText = (TextView) layout.findViewById(R.id.date_text);
        refreshDeviceState();
    }

    /**
     * The text follows the device's 12 or 24-hour setting and locale.
     */
    final void refreshDeviceState() {
        Date now = new Date();
        this.timeText.setText(DateFormat.getTimeFormat(this).format(now));
        this.dateText.setText(DateFormat.getLongDateFormat(this).format(now));
    }

    final void setupViewPager() {
        this.contentPager = (ViewPager) findViewById(R.id.content_pager);
        this.contentPager.setAdapter(new LockscreenFragmentAdapter(this, getSupportFragmentManager()));
        // The pager moves to its default page without animation only after its adapter is set.
        scrollToDefaultPage();
    }

    final void setupBottomLayout(RelativeLayout layout) {
        JazzyViewPager pager = (JazzyViewPager) layout.findViewById(R.id.bottom_pager);
        pager.setAdapter(new LockscreenPagerAdapter(this));
        pager.setOnPageChangeListener(new FadingPageChangeListener(this, pager));
    }

    // The content page: after the widget panel when that comes first
    final void scrollToDefaultPage() {
        this.contentPager.setCurrentItem(Prefs.isWidgetPanelFirst(this) ? 1 : 0, false);
    }

    final void runInBackground() {
        // true moves the task back even when this activity is not its root, which keeps the lock
        // screen alive instead of finishing it.
        moveTaskToBack(true);
    }

    final void updateBannerVisibility() {
        // Reads the service's static list directly, so the banner reflects the data whether or not
        // the fragment holds any views.
        findViewById(R.id.no_notifications).setVisibility(LockscreenService.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Both fragment callbacks re-check the list, so the banner stays right even if they arrive out
     * of order.
     */
    @Override
    public final void onEmpty() {
        updateBannerVisibility();
    }

    @Override
    public final void onNotEmpty() {
        updateBannerVisibility();
    }
}

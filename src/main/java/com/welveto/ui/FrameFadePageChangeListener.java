package com.welveto.ui;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import com.welveto.preferences.Prefs;
import com.welveto.utils.EventReporter;

/**
 * Maps the scroll offset straight onto the frame's alpha and reacts when page 0 is reached at
 * rest.
 */
final class FrameFadePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    private final FrameLayout frame;
    private final ContainerViewPager pager;
    /**
     * Starts as dragging, so a page-0 selection before the first state report does not trigger anything.
     */
    int scrollState;

    final LockscreenActivity activity;
    
    FrameFadePageChangeListener(LockscreenActivity activity, FrameLayout frame, ContainerViewPager pager) {
        this.activity = activity;
        this.frame = frame;
        this.pager = pager;
        scrollState = ViewPager.SCROLL_STATE_DRAGGING;
    }

	// Stores the new scroll state; a settle that ends at rest counts as a selection of its page
	@Override
	public final void onPageScrollStateChanged(int state) {
		boolean settled = scrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE;
		scrollState = state;
		if(settled) {
			onPageSelected(pager.getCurrentItem());
		}
	} 

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// An offset of exactly 0 leaves the alpha unchanged, so the frame keeps its last faded
		// value.
		if(positionOffset != 0) {
			frame.setAlpha(positionOffset);
		}
	} 
	
	@Override
	public final void onPageSelected(int position) {
		if(position == 0 && scrollState == ViewPager.SCROLL_STATE_IDLE) {
			// Runs only when page 0 is selected while idle. The event is reported only if the
			// preference allows it.
			pager.showControls();
			activity.runInBackground();
			if(Prefs.isEventReportingEnabled(activity.context)) {
				EventReporter.report(activity.context, "20");
			}
		}
	} 
}

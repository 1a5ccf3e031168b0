/*
 * Fades the lockscreen entries and the top info block as the pager leaves its first page. It also
 * sends the user back to the default page when a drag lands on page 0. The stored scroll state
 * decides both: fading happens only when not dragging, and the return happens only during a drag.
 */
package com.welveto.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.welveto.R;
import com.welveto.model.LockscreenEntry;
import com.welveto.service.EntryStore;

import java.util.Iterator;
import java.util.List;

final class FadingPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    private final ViewPager pager;
    /**
     * Holds the last reported scroll state. It starts idle.
     */
    private int scrollState;
    final LockscreenActivity activity;
    
    FadingPageChangeListener(LockscreenActivity lockscreenActivity, ViewPager pager) {
        this.activity = lockscreenActivity;
        this.pager = pager;
        scrollState = ViewPager.SCROLL_STATE_IDLE;
    }

	// Stores the new scroll state
	@Override
	public final void onPageScrollStateChanged(int state) {
		this.scrollState = state;
	} 	
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
			Iterator<LockscreenEntry> it = ((List<LockscreenEntry>) EntryStore.getEntries()).iterator();
			while(it.hasNext()) {
				LockscreenEntry entry = it.next();
                // Alpha falls three times as fast as the offset and is clamped at zero: an offset
                // of 0.2 gives 0.4, and any offset past one third gives 0.
                float alpha = 1.0f - (positionOffset * 3.0f);
                if(alpha < 0.0f) {
                    alpha = 0.0f;
                }
				entry.getView().setAlpha(alpha);
				// top_info is updated inside the loop, so with no entries it keeps its previous
				// alpha.
				LinearLayout ll = (LinearLayout) activity.topLayout.findViewById(R.id.top_info);
				ll.setAlpha(alpha);
			}
		}
		else {
			LinearLayout ll = (LinearLayout) activity.topLayout.findViewById(R.id.top_info);
			ll.setAlpha(1.0f);
		}
	}

	@Override
	public final void onPageSelected(int position) {
		if(position == 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
			activity.scrollToDefaultPage();
			pager.setVisibility(View.GONE);
			pager.setCurrentItem(0, false);
		}
	} 
}

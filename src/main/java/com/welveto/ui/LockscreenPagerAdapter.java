/*
 * Two-page adapter for the lockscreen's outer pager in which only page 0 has a view. That page
 * inflates the first-page layout, adds it to the container and registers it with the
 * JazzyViewPager for its position. Page 1 returns null and so has no view.
 */
package com.welveto.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.welveto.R;

final class LockscreenPagerAdapter extends android.support.v4.view.PagerAdapter {
    final LockscreenActivity activity;
    
    LockscreenPagerAdapter(LockscreenActivity lockscreenActivity) {
	    super();
	    this.activity = lockscreenActivity;
	}

	// Instantiates the page at the given position; only the first page has a view
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout layout = null;
		if(position == 0) {
			layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.lockscreen_first_page, null);
			
			// The container must be a JazzyViewPager; the registration lets it find this page's
			// view by position.
			container.addView(layout, 0);
	        ((JazzyViewPager)container).setObjectForPosition(layout, position);
		}
        return layout;
    }
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == (RelativeLayout)object;
	}
	
	// Page count
	@Override
	public final int getCount() {
		return 2;
	}
	
	@Override
	public final void destroyItem(View collection, int position, Object view) {
        ((ViewPager)collection).removeView((View) view);
	}
}

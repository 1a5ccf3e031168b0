/*
 * Maps pager positions to fragments the lockscreen activity already holds, with the page count
 * taken from activity.panelCount.
 */
package com.welveto.ui;

import com.welveto.preferences.Prefs;

final class LockscreenFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final LockscreenActivity activity;
    
    LockscreenFragmentAdapter(LockscreenActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	// Returns the fragment for the given position
	@Override
	public final android.support.v4.app.Fragment getItem(int position) {
		android.support.v4.app.Fragment fragment = null;
		// The preference is read on every call. When the widget panel comes first, positions 0 and
		// 1 hold widgetPanel and contentManager; otherwise they hold contentManager and
		// widgetFragment.
		if(position == 0) {
			if(!Prefs.isWidgetPanelFirst(activity.context)) {
				fragment = activity.contentManager;
			}
			else {
				fragment = activity.widgetPanel;
			}
		}
		else if(position == 2) {
            fragment = activity.widgetFragment;
		}
		else if(position == 1) {
			if(!Prefs.isWidgetPanelFirst(activity.context)) {
                fragment = activity.widgetFragment;
			}
			else {
				fragment = activity.contentManager;
			}
		}
		// Positions other than 0, 1 and 2 get null.
		return fragment;
	}

	// Page count
	@Override
	public final int getCount() {
		return activity.panelCount;
	} 
}

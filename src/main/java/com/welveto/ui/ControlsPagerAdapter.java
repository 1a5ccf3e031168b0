/*
 * Two-page adapter for the lockscreen controls pager in which only page 1 gets a view. Building
 * that page inflates the controls layout, hands its root, top and bottom layouts to the activity
 * and sizes the content frame. It then runs the activity's setup steps for the top layout, the
 * inner pager and the bottom layout. Page 0 is left as a null object with no view.
 */
package com.welveto.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welveto.R;

final class ControlsPagerAdapter extends android.support.v4.view.PagerAdapter {
    final LockscreenActivity activity;
    
    ControlsPagerAdapter(LockscreenActivity lockscreenActivity) {
        super();
        this.activity = lockscreenActivity;
    }

    // Instantiates the page at the given position; only the second page has a view
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View layout = null;
        if(position == 1) {
            layout = activity.getLayoutInflater().inflate(R.layout.lockscreen_controls, null);

            container.addView(layout, 0);

            // These fields must be set before the setup calls below, which read activity.topLayout
            // and activity.bottomLayout.
            activity.rootLayout = (RelativeLayout) layout.findViewById(R.id.root_layout);
            activity.topLayout = (RelativeLayout) layout.findViewById(R.id.top_layout);
            activity.bottomLayout = (RelativeLayout) layout.findViewById(R.id.bottom_layout);

            FrameLayout contentFrame = (FrameLayout) layout.findViewById(R.id.content_frame);
            ViewGroup.LayoutParams params = contentFrame.getLayoutParams();
            // The height is the content_frame_height dimension, converted to whole pixels.
            params.height = activity.getResources().getDimensionPixelSize(R.dimen.content_frame_height);
            contentFrame.setLayoutParams(params);

            activity.setupTopLayout(activity.topLayout);

            activity.setupViewPager();

            activity.setupBottomLayout(activity.bottomLayout);
        }
        return layout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The cast requires each page object to be a RelativeLayout or null; the null page 0 never
        // matches a view.
        return view == ((RelativeLayout)object);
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

/*
 * A ViewPager subclass whose only addition is a jump to the controls page, which
 * LockscreenActivity makes after setting the adapter.
 */
package com.welveto.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The lock screen's outer pager: page 0 is empty, page 1 holds the controls.
 */
public class ContainerViewPager extends ViewPager {
    public ContainerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Back to the controls page without animation
    final void showControls() {
        setCurrentItem(1, false);
    }
}

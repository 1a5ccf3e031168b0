// Stand-in for JazzyViewPager, a ViewPager with page transition effects that no registry serves:
// a plain ViewPager, without the effects, that keeps the view of each position.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {
    private final HashMap<Integer, View> views = new HashMap<Integer, View>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the view of the position
    public void a(View view, int position) {
        views.put(position, view);
    }
}

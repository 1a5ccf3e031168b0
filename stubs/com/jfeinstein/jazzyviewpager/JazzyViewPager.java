// Stand-in for JazzyViewPager, a ViewPager with page transition effects that no registry serves:
// a plain ViewPager, without the effects, that keeps the object of each position.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {
    private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

    /**
     * Unlike the library's constructor, reads no transition-effect, fade or outline attributes
     * from attrs.
     */
    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the object of the position
    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }
}

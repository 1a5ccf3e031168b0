/*
 * A ScrollView with only the inflation constructor, adding no behaviour, so layouts can declare it
 * by name.
 */
package com.welveto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ViewPagerContainerScrollView extends ScrollView {
    public ViewPagerContainerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to Preference beyond the two-argument constructor that XML inflation calls, so it
 * can be declared in preference layouts.
 */
package com.welveto.ui;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * An entry of the settings screen with an icon, which the screen sets.
 */
public class IconPreference extends Preference {
    public IconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Exposes the welcome icon's drawable resource id as a constant.
 */
package com.welveto;

public final class Drawables {
    public static final int welcomeIcon = R.drawable.welcome_icon;
}

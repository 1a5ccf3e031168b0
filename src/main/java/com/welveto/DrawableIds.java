/*
 * Re-exposes the drawable resource ids of the action bar background and of the advanced, display,
 * notifications and sound icons as named int constants.
 */
package com.welveto;

public final class DrawableIds {
    public static final int actionBarBackground = R.drawable.action_bar_background;
    public static final int advancedIcon = R.drawable.advanced_icon;
    public static final int displayIcon = R.drawable.display_icon;
    public static final int notificationsIcon = R.drawable.notifications_icon;
    public static final int soundIcon = R.drawable.sound_icon;
}

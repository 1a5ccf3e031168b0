/*
 * Exposes the settings menu's resource id as a named int constant.
 */
package com.welveto;

public final class MenuIds {
    public static final int settingsMenu = R.menu.settings;
}

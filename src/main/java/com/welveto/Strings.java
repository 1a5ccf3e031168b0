/*
 * Exposes the welcome screen's default title and text string ids, plus the title and text divider
 * strings, as constants.
 */
package com.welveto;

public final class Strings {
    public static final int welcomeTitleDefault = R.string.welcome_title_default;
    public static final int welcomeTextDefault = R.string.welcome_text_default;
    public static final int welcomeTitleDivider = R.string.welcome_title_divider;
    public static final int welcomeTextDivider = R.string.welcome_text_divider;
}

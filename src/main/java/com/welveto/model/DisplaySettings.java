/*
 * Holds one package's display preferences for the lock screen. The constructor fills defaults from
 * the visual style, the icon preference and resource arrays that list packages. parse rebuilds an
 * instance from the ';'-separated text that serialize writes, field by field in a fixed positional
 * order. A missing or empty field falls back to a value that is not always the constructor's
 * default. Getters and setters expose every field except packageName, which only the constructor
 * sets.
 */
package com.welveto.model;

import android.content.Context;
import android.graphics.Color;

import com.welveto.ArrayResources;
import com.welveto.utils.AppUtils;

import java.util.Arrays;

/**
 * Integer fields use -1 for "not set" (sortOrder, subSortOrder, lockDelay, fontSize, and after
 * parsing also columns and the colours).
 */
public final class DisplaySettings {
    private int accentColor;
    private String backgroundStyle;
    private int columns;
    private boolean compact;
    private boolean enabled;
    private String extra;
    private int fontSize;
    private String groupMode;
    private boolean hideContent;
    private int lockDelay;
    private String packageName;
    private int subSortOrder;
    private int textColor;
    private String textStyle;
    private String theme;
    private String label;
    private int sortOrder;
    private String layout;
    private String wallpaper;
    private String iconPath;
    private String fontFamily;
    private String sortMode;
    private String displayMode;

    public DisplaySettings(Context context, String packageName) {
        this.packageName = packageName;
        // Turned on by default only in divider or alternate style.
        this.enabled = AppUtils.isDividerStyle(context) || AppUtils.isAlternateStyle(context);
        this.sortOrder = -1;
        this.subSortOrder = -1;
        this.theme = "default";
        this.label = "";
        this.extra = "";
        this.layout = "default";
        this.backgroundStyle = "default";
        this.textStyle = "default";
        this.wallpaper = "default";
        this.hideContent = false;
        this.lockDelay = -1;
        this.iconPath = "default";
        this.columns = 2;
        // Colours are stored as ARGB ints, so an opaque colour is negative; Color.WHITE is -1.
        this.accentColor = Color.parseColor("#8acf25");
        this.textColor = Color.WHITE;
        this.fontFamily = "default";
        this.fontSize = -1;
        if (AppUtils.prefersIcons(context)) {
            this.displayMode = "icon";
        } else {
            this.displayMode = "picture";
        }
        this.compact = false;
        // The package arrays come from resources, so the per-package compact, group and sort
        // defaults can change without code changes.
        if (Arrays.asList(context.getResources().getStringArray(ArrayResources.compactPackages)).contains(packageName)) {
            this.compact = true;
        } else {
            this.compact = false;
        }
        if (Arrays.asList(context.getResources().getStringArray(ArrayResources.groupTitlePackages)).contains(packageName)) {
            this.groupMode = "grouptitle";
        } else {
            this.groupMode = "groupall";
        }
        // showlast is checked first, so a package listed in both arrays gets showlast.
        if (Arrays.asList(context.getResources().getStringArray(ArrayResources.showLastPackages)).contains(packageName)) {
            this.sortMode = "showlast";
        } else if (Arrays.asList(context.getResources().getStringArray(ArrayResources.showFirstPackages)).contains(packageName)) {
            this.sortMode = "showfirst";
        } else {
            this.sortMode = "showall";
        }
    }

    /**
     * A null string returns the constructor defaults for package "". The parsed instance always
     * has package "", so the caller must track which package it belongs to. A non-numeric value in
     * an integer field throws NumberFormatException. For example, "true;3;;dark" gives enabled
     * true, sortOrder 3, subSortOrder -1, theme "dark" and fallbacks for the rest.
     */
    public static DisplaySettings parse(Context context, String settings) {
        DisplaySettings ds = new DisplaySettings(context, "");
        if (settings != null) {
            // split drops trailing empty strings, so "true;;;" yields a one-element array. Each
            // index is guarded by a length check before it is read.
            String[] array = settings.split(";");
            // Enabled only when the first field is exactly "true", case-sensitive; an empty or
            // null string turns it off.
            if (array[0] == null || "".equals(array[0]) || !array[0].equals(Boolean.toString(true))) {
                ds.enabled = false;
            } else {
                ds.enabled = true;
            }
            if (array.length <= 1 || "".equals(array[1])) {
                ds.sortOrder = -1;
            } else {
                ds.sortOrder = Integer.parseInt(array[1]);
            }
            if (array.length <= 2 || "".equals(array[2])) {
                ds.subSortOrder = -1;
            } else {
                ds.subSortOrder = Integer.parseInt(array[2]);
            }
            if (array.length > 3 && !"".equals(array[3])) {
                ds.theme = array[3];
            } else {
                ds.theme = "default";
            }
            if (array.length > 4 && !"".equals(array[4])) {
                ds.label = array[4];
            } else {
                ds.label = "";
            }
            if (array.length > 5 && !"".equals(array[5])) {
                ds.extra = array[5];
            } else {
                ds.extra = "";
            }
            if (array.length > 6 && !"".equals(array[6])) {
                // Falls back to "" here, while the constructor picks grouptitle or groupall per
                // package.
                ds.groupMode = array[6];
            } else {
                ds.groupMode = "";
            }
            if (array.length > 7 && !"".equals(array[7])) {
                ds.layout = array[7];
            } else {
                ds.layout = "default";
            }
            if (array.length > 8 && !"".equals(array[8])) {
                ds.wallpaper = array[8];
            } else {
                ds.wallpaper = "default";
            }
            // hideContent likewise needs an exact, lower-case "true".
            if (array.length <= 9 || "".equals(array[9]) || !array[9].equals(Boolean.toString(true))) {
                ds.hideContent = false;
            } else {
                ds.hideContent = true;
            }
            if (array.length <= 10 || "".equals(array[10])) {
                ds.lockDelay = -1;
            } else {
                ds.lockDelay = Integer.parseInt(array[10]);
            }
            if (array.length > 11 && !"".equals(array[11])) {
                ds.iconPath = array[11];
            } else {
                ds.iconPath = "default";
            }
            if (array.length <= 12 || "".equals(array[12])) {
                // An absent field gives -1, not the constructor's default of 2 columns.
                ds.columns = -1;
            } else {
                ds.columns = Integer.parseInt(array[12]);
            }
            if (array.length <= 13 || "".equals(array[13])) {
                // -1 is also the ARGB value of opaque white, so a stored white accent colour and a
                // missing field read back the same.
                ds.accentColor = -1;
            } else {
                ds.accentColor = Integer.parseInt(array[13]);
            }
            if (array.length <= 14 || "".equals(array[14])) {
                // Same -1 rule for text colour; it matches the constructor's default of
                // Color.WHITE only because white is -1.
                ds.textColor = -1;
            } else {
                ds.textColor = Integer.parseInt(array[14]);
            }
            if (array.length > 15 && !"".equals(array[15])) {
                ds.fontFamily = array[15];
            } else {
                ds.fontFamily = "default";
            }
            if (array.length <= 16 || "".equals(array[16])) {
                ds.fontSize = -1;
            } else {
                ds.fontSize = Integer.parseInt(array[16]);
            }
            if (array.length <= 17 || "".equals(array[17])) {
                ds.backgroundStyle = "default";
            } else {
                ds.backgroundStyle = array[17];
            }
            if (array.length <= 18 || "".equals(array[18])) {
                ds.textStyle = "default";
            } else {
                ds.textStyle = array[18];
            }
            if (array.length <= 19 || "".equals(array[19])) {
                // Falls back to "default", not the per-package showlast, showfirst or showall the
                // constructor picks.
                ds.sortMode = "default";
            } else {
                ds.sortMode = array[19];
            }
            if (array.length <= 20 || "".equals(array[20])) {
                if (AppUtils.prefersIcons(context)) {
                    ds.displayMode = "icon";
                } else {
                    ds.displayMode = "picture";
                }
            } else {
                ds.displayMode = array[20];
            }
            if (array.length <= 21 || "".equals(array[21])) {
                ds.compact = false;
            } else {
                // Unlike fields 0 and 9, this uses Boolean.parseBoolean, which ignores case, so
                // "TRUE" counts as true here.
                ds.compact = Boolean.parseBoolean(array[21]);
            }
            // A stored "default" display mode resolves again from the icon preference, just like
            // an absent field.
            if (ds.displayMode.equals("default")) {
                if (AppUtils.prefersIcons(context)) {
                    ds.displayMode = "icon";
                } else {
                    ds.displayMode = "picture";
                }
            }
        }
        return ds;
    }

    // ';'-separated fields in the order read by parse; the free texts lose their own ';'
    public static String serialize(DisplaySettings settings) {
        // Writes 22 fields with no package name. Booleans print as true or false, and integers,
        // colours included, print in decimal, so white prints as -1. label, extra, wallpaper and
        // iconPath must be non-null, or replaceAll throws. Other free texts keep any ';', which
        // would shift every later field on parsing.
        return String.valueOf(settings.enabled) + ";" + settings.sortOrder + ";" + settings.subSortOrder + ";" + settings.theme + ";" + settings.label.replaceAll(";", "") + ";" + settings.extra.replaceAll(";", "") + ";" + settings.groupMode + ";" + settings.layout + ";" + settings.wallpaper.replaceAll(";", "") + ";" + settings.hideContent + ";" + settings.lockDelay + ";" + settings.iconPath.replaceAll(";", "") + ";" + settings.columns + ";" + settings.accentColor + ";" + settings.textColor + ";" + settings.fontFamily + ";" + settings.fontSize + ";" + settings.backgroundStyle + ";" + settings.textStyle + ";" + settings.sortMode + ";" + settings.displayMode + ";" + settings.compact;
    }

    public final String getTextStyle() {
        return this.textStyle;
    }

    /**
     * Takes an ARGB int; -1 here is indistinguishable from unset once serialized.
     */
    public final void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public final void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getBackgroundStyle() {
        return this.backgroundStyle;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setBackgroundStyle(String backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public final void setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
    }

    public final String getIconPath() {
        return this.iconPath;
    }

    /**
     * No range check; parse can also leave -1 here.
     */
    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public final void setCompact(boolean compact) {
        this.compact = compact;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * -1 marks an unset delay in both the constructor and parse.
     */
    public final void setLockDelay(int lockDelay) {
        this.lockDelay = lockDelay;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final void setSubSortOrder(int subSortOrder) {
        this.subSortOrder = subSortOrder;
    }

    public final void setGroupMode(String groupMode) {
        this.groupMode = groupMode;
    }

    public final int getColumns() {
        return this.columns;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getTheme() {
        return this.theme;
    }

    public final void setLayout(String layout) {
        this.layout = layout;
    }

    public final String getWallpaper() {
        return this.wallpaper;
    }

    public final void setSortMode(String sortMode) {
        this.sortMode = sortMode;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getLayout() {
        return this.layout;
    }

    /**
     * -1 when unset, whether from the constructor or from an absent or empty parsed field.
     */
    public final int getLockDelay() {
        return this.lockDelay;
    }

    public final int getSubSortOrder() {
        return this.subSortOrder;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * May be "" after parsing, a value the constructor never produces.
     */
    public final String getGroupMode() {
        return this.groupMode;
    }

    public final boolean isHideContent() {
        return this.hideContent;
    }

    /**
     * After parsing this may be "default", which the constructor never sets.
     */
    public final String getSortMode() {
        return this.sortMode;
    }

    /**
     * Always "icon", "picture" or a stored value other than "default", because both creation paths
     * resolve "default" away.
     */
    public final String getDisplayMode() {
        return this.displayMode;
    }

    public final boolean isCompact() {
        return this.compact;
    }
}

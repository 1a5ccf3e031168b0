/*
 * Maps a stored theme value to its display title using two resource arrays.
 */
package com.welveto.utils;

import android.content.Context;

import com.welveto.R;

public final class ThemeUtils {
    // The title of a theme value, read from the two theme arrays; null for an unknown value
    public static String getThemeTitle(Context context, String name) {
        String[] values = context.getResources().getStringArray(R.array.theme_values);
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(name)) {
                // The position found in the values array indexes the entries array, so both arrays
                // must list themes in the same order. The first match wins.
                return context.getResources().getStringArray(R.array.theme_entries)[i];
            }
        }
        return null;
    }
}

/*
 * Aliases the reduced privacy entry titles and their matching value array resource ids.
 */
package com.welveto;

public final class ArrayIds {
    public static final int privacyEntries = R.array.privacy_entries_reduced;
    public static final int privacyEntryValues = R.array.privacy_values_reduced;
}

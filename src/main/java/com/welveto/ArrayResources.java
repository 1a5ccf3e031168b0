/*
 * Exposes four array resource ids holding package lists (compact, group title, show first, show
 * last) as named int constants.
 */
package com.welveto;

public final class ArrayResources {
    public static final int compactPackages = R.array.compact_packages;
    public static final int groupTitlePackages = R.array.group_title_packages;
    public static final int showFirstPackages = R.array.show_first_packages;
    public static final int showLastPackages = R.array.show_last_packages;
}

/*
 * Groups attribute id values into six int arrays, one to eight entries long, which all callers
 * share through static fields.
 */
package mobi.zalrefen.android.stock.launcher;

// Attribute id arrays for styleable resources.
public final class Styleables {
    /**
     * Final fixes only the array reference, so the elements can still be reassigned.
     */
    public static final int[] firstStyleableIds = {2130771979};
    public static final int[] secondStyleableIds = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int[] thirdStyleableIds = {2130771969};
    public static final int[] fourthStyleableIds = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
    public static final int[] fifthStyleableIds = {2130771969};
    public static final int[] sixthStyleableIds = {2130771970};
}

/*
 * Holds three fixed drawable id ints as compile-time constants, which callers copy in when
 * compiled.
 */
package mobi.zalrefen.android.stock.launcher;

// Resource id constants.
public final class Drawables {
    public static final int firstDrawableId = 2131230723;
    public static final int secondDrawableId = 2131230724;
    public static final int thirdDrawableId = 2131230726;
}

package mobi.zalrefen.android.stock.launcher;

// Resource id constants.
public final class Dimens {
    /**
     * Fixed value; must match the built resource table, or lookups misresolve.
     */
    public static final int dimensionId = 2131361800;
}

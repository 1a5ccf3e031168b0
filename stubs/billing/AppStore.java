package billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which can't run here. It answers unpaid: a
 * purchase never goes through, and only a test's own call to setPurchased marks a product bought.
 */
public final class AppStore {
    private static final Set<String> purchased = new HashSet<String>();

    public static boolean isPurchased(String product) {
        return purchased.contains(product);
    }

    public static boolean purchase(String product) {
        return false;
    }

    public static void setPurchased(String product, boolean bought) {
        if (bought) {
            purchased.add(product);
        } else {
            purchased.remove(product);
        }
    }
}

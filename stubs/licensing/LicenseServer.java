package licensing;

/**
 * Stand-in for the licence server, which can't be reached here. It always refuses: no app is
 * licensed.
 */
public final class LicenseServer {
    public static boolean isLicensed(String packageName) {
        return false;
    }
}

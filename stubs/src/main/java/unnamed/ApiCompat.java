// Stand-in for androidx SdkExtensions helper.
package unnamed;

public final class ApiCompat {
    public static int extensionVersion(int sdk) {
        // Always 0 here, unlike SdkExtensions, which reports the installed extension level.
        return 0;
    }
}

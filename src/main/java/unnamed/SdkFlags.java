/*
 * The static initializer calls ApiCompat.extensionVersion for 30, 31, 33 and 1000000 only on SDK
 * 30 or higher and discards the results. DEFAULT is always 0.
 */
package unnamed;

import android.os.Build;

public abstract class SdkFlags {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            ApiCompat.extensionVersion(30);
        }
        if (sdkInt >= 30) {
            ApiCompat.extensionVersion(31);
        }
        if (sdkInt >= 30) {
            ApiCompat.extensionVersion(33);
        }
        if (sdkInt >= 30) {
            ApiCompat.extensionVersion(1000000);
        }
    }
}

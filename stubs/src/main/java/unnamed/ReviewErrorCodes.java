// Stand-in for Play In-App Review's error-code tables (code -> message, code -> constant name).
package unnamed;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap MESSAGES = new HashMap();
    public static final HashMap NAMES = new HashMap();
}

// Stand-in for AdMob flag settings.
package unnamed;

import java.util.HashMap;

public final class SettingsHolder {
    public static SettingsHolder instance;
    public HashMap flags;
}

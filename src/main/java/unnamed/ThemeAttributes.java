package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeAttributes {
    public static TypedValue resolveTypedValue(Resources.Theme theme, int i) {
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getBoolean(Resources.Theme theme, int i, boolean z) {
        TypedValue resolveTypedValue = resolveTypedValue(theme, i);
        return (resolveTypedValue == null || resolveTypedValue.type != 18) ? z : resolveTypedValue.data != 0;
    }
}

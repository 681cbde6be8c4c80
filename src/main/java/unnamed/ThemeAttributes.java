/*
 * Resolves theme attributes with references followed, falling back to a default when an attribute
 * is missing.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeAttributes {
    public static TypedValue resolveTypedValue(Resources.Theme theme, int attribute) {
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(attribute, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getBoolean(Resources.Theme theme, int attribute, boolean defaultValue) {
        TypedValue value = resolveTypedValue(theme, attribute);
        // The default is used both when the attribute is unresolved and when it resolves to a
        // non-boolean type; otherwise any non-zero data reads as true.
        return (value == null || value.type != TypedValue.TYPE_INT_BOOLEAN) ? defaultValue : value.data != 0;
    }
}

/*
 * Helps views find children by id and build a themed context. wrapWithOverlay reads the
 * materialThemeOverlay attribute and, when it is set and not already applied, wraps the context in
 * a ThemeOverlayContext. It then applies the style ids named by the given attributes and finally
 * the platform or app theme attribute, so that theme is applied last.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovik.sinif5.R;

public abstract class ThemeUtils {
    /**
     * Index 0 is the platform theme attribute and index 1 the app one; wrapWithOverlay reads them
     * in that order.
     */
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_COMPONENTS_THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    /**
     * Searches each direct child's subtree in child order and returns the first match; the given
     * view itself is never matched, and a view that is not a ViewGroup gives null.
     */
    public static <T extends View> T findChildWithId(View view, int id) {
        if(!(view instanceof ViewGroup)) {
            return null;
        } else {
            ViewGroup group = (ViewGroup)view;
            int childCount = group.getChildCount();

            for(int index = 0; index < childCount; ++index) {
                View child = group.getChildAt(index);
                View found = child.findViewById(id);
                if(found != null) {
                    return (T) found;
                }
            }

            return null;
        }
    }

    /**
     * Runs the same search as findChildWithId but returns the result as a plain View.
     */
    public static View findChildById(View view, int id) {
        return findChildWithId(view, id);
    }

    // Wraps the context with the theme overlay from the attributes, unless it already carries it.
    public static Context wrapWithOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes, int[] styleAttrs) {
        int[] overlayIds = new int[1];
        TypedArray array = context.obtainStyledAttributes(set, MATERIAL_COMPONENTS_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        overlayIds[0] = array.getResourceId(0, 0);
        array.recycle();
        int overlayId = overlayIds[0];
        boolean alreadyApplied;
        // A context already wrapped with this same overlay is returned unchanged, so nested calls
        // do not apply the overlay twice.
        if(context instanceof ThemeOverlayContext && ((ThemeOverlayContext)context).themeResId == overlayId) {
            alreadyApplied = true;
        } else {
            alreadyApplied = false;
        }

        // With no overlay (id 0), or one already present, the context is returned as it came in.
        if(overlayId != 0 && !alreadyApplied) {
            ThemeOverlayContext wrapped = new ThemeOverlayContext(context, overlayId);
            int length = styleAttrs.length;
            int[] styleIds = new int[length];
            int index;
            if(styleAttrs.length > 0) {
                array = context.obtainStyledAttributes(set, styleAttrs, defStyleAttr, defStyleRes);

                for(int attrIndex = 0; attrIndex < styleAttrs.length; ++attrIndex) {
                    styleIds[attrIndex] = array.getResourceId(attrIndex, 0);
                }

                array.recycle();
            }

            // Style ids are applied in attribute order with force set, so a later style overrides
            // an earlier one; ids of 0 are skipped.
            for(index = 0; index < length; ++index) {
                int styleId = styleIds[index];
                if(styleId != 0) {
                    wrapped.getTheme().applyStyle(styleId, true);
                }
            }

            array = context.obtainStyledAttributes(set, THEME_ATTRS);
            int themeId = array.getResourceId(0, 0);
            int appThemeId = array.getResourceId(1, 0);
            array.recycle();
            // The platform theme wins, and the app theme attribute is used only when the platform
            // one is 0. Because it is applied last, it overrides the styles above.
            if(themeId == 0) {
                themeId = appThemeId;
            }

            if(themeId != 0) {
                wrapped.getTheme().applyStyle(themeId, true);
            }

            return wrapped;
        } else {
            return context;
        }
    }
}

/*
 * Forwards the search box's whole text to Categories.filterCategories after every edit; only
 * afterTextChanged acts, so each keystroke, paste or deletion triggers one filter pass over the
 * full current text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvovik.sinif5.aktivite.Categories;

/** Filters the category list as the search text changes. */
public final class CategorySearchWatcher implements TextWatcher {
    public final Categories activity;

    public CategorySearchWatcher(Categories activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.filterCategories(s.toString());
    }
}

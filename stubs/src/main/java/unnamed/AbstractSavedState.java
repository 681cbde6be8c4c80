// Stand-in for androidx AbsSavedState.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class AbstractSavedState extends AbsSavedState {
    public AbstractSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public AbstractSavedState(Parcelable superState) {
        super(superState);
    }
}

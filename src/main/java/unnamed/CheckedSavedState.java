/*
 * Saved view state that adds one boolean after the parent's saved data. It is written to and read
 * from a Parcel as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(2);
    public boolean checked;
    public CheckedSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        if (loader == null) {
            CheckedSavedState.class.getClassLoader();
        }
        // Read after the parent's fields, matching the write order. Only 1 reads back as true.
        this.checked = parcel.readInt() == 1;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}

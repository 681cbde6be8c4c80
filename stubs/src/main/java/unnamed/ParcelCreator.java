// Stand-in for a Parcelable.Creator.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Reads nothing and returns null.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}

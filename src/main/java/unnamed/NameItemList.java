/*
 * Parcelable holder for a name and a list of items.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class NameItemList extends AbstractParcelable {
    public static final Parcelable.Creator<NameItemList> CREATOR = new ParcelCreator(16);
    public final String name;
    public final List items;

    public NameItemList(String name, List items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader is passed back to finishHeader once fields 1 and 2
        // have been written between the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeList(parcel, 2, this.items);
        ParcelWriter.finishHeader(parcel, header);
    }
}

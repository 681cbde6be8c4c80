// Stand-in for Play services SafeParcelWriter.
package unnamed;

import android.os.Parcel;
import java.util.List;

public final class ParcelWriter {
    public static int beginObjectHeader(Parcel parcel, int id) {
        // Writes no header and always returns 0, unlike Play services, which returns the header
        // position.
        return 0;
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void writeString(Parcel parcel, int id, String value) {
    }

    public static void finishObjectHeader(Parcel parcel, int header) {
    }

    public static int beginHeader(Parcel parcel, int id) {
        return 0;
    }

    public static void writeList(Parcel parcel, int id, List value) {
    }

    public static void finishHeader(Parcel parcel, int header) {
    }
}

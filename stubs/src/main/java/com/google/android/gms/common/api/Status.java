// Stand-in for Google Play services' Status: a result code (0 or less = success) and its message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null, null, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null, null, null);

    public final int code;
    public final String message;

    /**
     * Drops resolution and connectionResult, unlike the real Status, which keeps them for
     * hasResolution and startResolutionForResult.
     */
    public Status(int code, String message, Object resolution, Object connectionResult) {
        this.code = code;
        this.message = message;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return code <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", message=" + message + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null, null);
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}

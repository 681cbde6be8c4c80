// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account's id, e-mail, names and photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    /** Account id. */
    public final String x;
    /** E-mail. */
    public final String z;
    /** Given name. */
    public final String G;
    /** Family name. */
    public final String H;
    /** Photo URL, or null. */
    public final Uri B;

    public GoogleSignInAccount(String id, String email, String givenName, String familyName, Uri photoUrl) {
        this.x = id;
        this.z = email;
        this.G = givenName;
        this.H = familyName;
        this.B = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(x);
        out.writeString(z);
        out.writeString(G);
        out.writeString(H);
        out.writeParcelable(B, flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(), in.readString(),
                    (Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}

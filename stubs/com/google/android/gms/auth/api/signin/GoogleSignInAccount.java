// Stand-in for Play services' GoogleSignInAccount (the signed-in account's email).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the email is held and parcelled; Play services' account also carries ids, names and tokens.
 */
public class GoogleSignInAccount implements Parcelable {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(email);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString());
        }

        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}

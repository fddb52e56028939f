// Stand-in for Play services' Status (a result code and an optional resolution).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status f = new Status(0, null);
    public static final Status h = new Status(8, null);
    public final int a;
    public final PendingIntent e;

    public Status(int code, PendingIntent resolution) {
        a = code;
        e = resolution;
    }

    public boolean g() {
        return a <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        PendingIntent.writePendingIntentOrNullToParcel(e, out);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), PendingIntent.readPendingIntentOrNullFromParcel(in));
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}

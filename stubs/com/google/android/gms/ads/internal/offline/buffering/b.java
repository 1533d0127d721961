/*
 * Stand-in for the Play services parcel creator that the shrinker placed under this name (not
 * served): kind 24 reads an AppEventParcel as common.wrappers.a writes it.
 */
package com.google.android.gms.ads.internal.offline.buffering;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.AppEventParcel;

public final class b implements Parcelable.Creator<AppEventParcel> {
    public final int a;

    public b(int kind) {
        this.a = kind;
    }

    @Override
    public AppEventParcel createFromParcel(Parcel parcel) {
        parcel.readInt();
        parcel.readInt();
        parcel.readInt();
        String name = parcel.readString();
        parcel.readInt();
        parcel.readInt();
        long timestamp = parcel.readLong();
        parcel.readInt();
        parcel.readInt();
        int count = parcel.readInt();
        return new AppEventParcel(name, count, timestamp);
    }

    @Override
    public AppEventParcel[] newArray(int size) {
        return new AppEventParcel[size];
    }
}

/*
 * Mutable holder for a row id, a numeric id, a category, a title, three URL strings and a favorite
 * flag, flattened by writeToParcel as a long, an int, five strings and a byte.
 */
package com.garvozo.bussidadiputro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable bus entry; writeToParcel's field order must match what CREATOR reads back.
 */
public final class AppInfo implements Parcelable
{
    public long rowId;
    public int busId;
    public String category;
    public String title;
    public String imageUrl;
    public String modUrl;
    public String liveryUrl;
    public boolean favorite;

    public AppInfo()
    {
        // -1 marks an entry with no row id yet; the int constructor leaves it at Java's default of
        // 0.
        this.rowId = -1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(this.rowId);
        parcel.writeInt(this.busId);
        parcel.writeString(this.category);
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.modUrl);
        parcel.writeString(this.liveryUrl);
        // The flag is written as byte 1 for true and 0 for false.
        parcel.writeByte((byte) (this.favorite ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public AppInfo(int unused)
    {
    }

    public static final Creator<AppInfo> CREATOR = new com.google.android.material.checkbox.ModelParcelCreator(6);
}

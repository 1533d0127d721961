/*
 * Mutable holder for a row id, a numeric id, a title and a URL, flattened by writeToParcel as a
 * long, an int and two strings.
 */
package com.garvozo.bussidadiputro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable music track; the field order written here must match CREATOR's reads.
 */
public final class AppSummary implements Parcelable
{
    public long rowId;
    public int musicId;
    public String title;
    public String url;

    public AppSummary()
    {
        // -1 marks no row id yet; the int constructor leaves the default 0.
        this.rowId = -1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(this.rowId);
        parcel.writeInt(this.musicId);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public AppSummary(int unused)
    {
    }

    public static final Creator<AppSummary> CREATOR = new com.google.android.material.checkbox.ModelParcelCreator(7);
}

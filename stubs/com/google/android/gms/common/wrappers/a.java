/*
 * Stand-in for Play services' safe-parcel writer (not served). An object is written as its
 * header id, its length and then its fields; each field as its id, then its size or value.
 */
package com.google.android.gms.common.wrappers;

import android.os.Parcel;

public final class a {
    /** Starts an object; returns where its content starts. */
    public static int U(Parcel parcel, int headerId) {
        parcel.writeInt(headerId);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the object begun at start by writing its length. */
    public static void V(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A field header: the id and the size of the value written next. */
    public static void W(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /** A string field. */
    public static void P(Parcel parcel, int id, String value) {
        parcel.writeInt(id);
        parcel.writeString(value);
    }
}

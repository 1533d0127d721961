/*
 * Stand-in for Play services' base of safe parcelables (not served).
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

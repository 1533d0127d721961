/*
 * Stand-in for Play services' app set id request parcel (not served).
 */
package com.google.android.gms.appset;

import android.os.Parcel;

public final class zza extends com.google.android.gms.common.internal.safeparcel.a {
    public zza(String first, String second) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * Carries an event name, a count and a timestamp through a Parcel. writeToParcel writes them as
 * numbered fields between a header opened at the start and closed at the end.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends com.google.android.gms.common.internal.safeparcel.a {
    public static final Parcelable.Creator<AppEventParcel> CREATOR;
    public final int count;
    public final String name;
    public final long timestamp;
    
    static {
        CREATOR = new com.google.android.gms.ads.internal.offline.buffering.b(24);
    }
    
    public AppEventParcel(final String name, final int count, final long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The start position is kept because the closing call on the last line needs it to finish
        // the header.
        final int headerStart = com.google.android.gms.common.wrappers.a.U(parcel, 20293);
        com.google.android.gms.common.wrappers.a.P(parcel, 1, this.name);
        // The size argument 8 matches the long written next, just as 4 matches the int written for
        // field 3.
        com.google.android.gms.common.wrappers.a.W(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        com.google.android.gms.common.wrappers.a.W(parcel, 3, 4);
        parcel.writeInt(this.count);
        com.google.android.gms.common.wrappers.a.V(parcel, headerStart);
    }
}

/*
 * Rebuilds the app's two list models from a Parcel, one field at a time, and makes typed arrays
 * for them. Both methods switch on kind the same way, so each kind always gets one model type.
 */
package com.google.android.material.checkbox;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

/**
 * Parcelable creators of the models: kind 6 reads an AppInfo, kind 7 an AppSummary, in the order
 * their writeToParcel writes.
 */
@SuppressWarnings("rawtypes")
public final class ModelParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any kind other than 6, not only 7, takes the AppSummary branch.
        switch (kind) {
            case 6:
                AppInfo info = new AppInfo(0);
                info.rowId = parcel.readLong();
                info.busId = parcel.readInt();
                info.category = parcel.readString();
                info.title = parcel.readString();
                info.imageUrl = parcel.readString();
                info.modUrl = parcel.readString();
                info.liveryUrl = parcel.readString();
                // favorite is carried as one byte: any nonzero byte, such as 1, reads as true, and
                // 0 reads as false.
                info.favorite = parcel.readByte() != 0;
                return info;
            default:
                AppSummary summary = new AppSummary(0);
                summary.rowId = parcel.readLong();
                summary.musicId = parcel.readInt();
                summary.title = parcel.readString();
                summary.url = parcel.readString();
                return summary;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Picks the same type as createFromParcel does for this kind, so the array can hold the
        // objects it creates.
        switch (kind) {
            case 6:
                return new AppInfo[size];
            default:
                return new AppSummary[size];
        }
    }
}

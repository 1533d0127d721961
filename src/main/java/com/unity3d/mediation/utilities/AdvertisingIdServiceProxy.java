/*
 * Calls the advertising id service across a binder. Each method writes the interface token into a
 * fresh Parcel, sends a fixed transaction code and rethrows any remote exception through
 * readException. It then reads the single reply value and recycles both parcels in finally, even
 * when the call throws.
 */
package com.unity3d.mediation.utilities;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService {
    public final IBinder binder;

    public AdvertisingIdServiceProxy(IBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Transaction 2 carries an extra int 1 after the token; any nonzero reply int gives true.
     */
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            data.writeInt(1);
            this.binder.transact(2, data, reply, 0);
            reply.readException();
            boolean enabled = false;
            if (reply.readInt() != 0) {
                enabled = true;
            }

            return enabled;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction 1 sends only the token; the reply string is returned as read.
     */
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
}

package com.unity3d.mediation.utilities;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Google Play services' advertising id service, as AdvertisingIdServiceProxy calls it.
 */
public interface AdvertisingIdService extends IInterface {
    /**
     * Both calls cross into another process and can throw RemoteException, which callers must
     * handle.
     */
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}

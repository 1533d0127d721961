/*
 * Turns an IBinder into an AdvertisingIdService: null stays null, and an in-process object
 * registered under the interface descriptor is returned directly. Any other binder is wrapped in
 * AdvertisingIdServiceProxy.
 */
package com.unity3d.mediation.utilities;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService {
    public AdvertisingIdServiceStub() {
        super();
    }

    public static AdvertisingIdService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }

        IInterface loadedInterface = obj.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (loadedInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) loadedInterface;
        }

        return new AdvertisingIdServiceProxy(obj);
    }

}

package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.utilities.AdvertisingIdService;
import com.unity3d.mediation.utilities.AdvertisingIdServiceStub;
import com.unity3d.mediation.utilities.ContextInitializer;
import com.unity3d.mediation.utilities.ServiceBinderConnection;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value holder of the mediation SDK (R8 put it in this package; not the consent SDK's): the
 * advertising id, which readAdvertisingId(context) reads from Google Play services, or the ANR monitor's state.
 */
public final class AdvertisingIdHolder implements ContextInitializer {
    public AtomicReference<Object> value;

    /**
     * Binds Play services' advertising id service and stores the id, unless the user limited ad
     * tracking. Blocks until the service answers, so it runs on the SDK's executor.
     */
    public final void readAdvertisingId(Context context) {
        // The explicit package limits the intent to Play services; implicit service intents are
        // rejected from API 21.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        ServiceBinderConnection connection = new ServiceBinderConnection();
        try {
            // A failed bind returns at once, with nothing to unbind.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return;
            }
            try {
                // Blocks the calling thread until the service connects, so it must not run on the
                // main thread.
                IBinder binder = connection.waitForBinder();
                AdvertisingIdService service = AdvertisingIdServiceStub.asInterface(binder);
                // When tracking is limited, any earlier value is left unchanged.
                if (!service.isLimitAdTrackingEnabled()) {
                    value.set(service.getAdvertisingId());
                }
            } finally {
                // Unbinds even when reading the id throws.
                context.unbindService(connection);
            }
        } catch (InterruptedException exception) {
            // Restores the interrupt flag so callers still see it.
            Thread.currentThread().interrupt();
        } catch (RemoteException | RuntimeException exception) {
            // Remote and runtime failures are only logged, and value keeps its earlier contents.
            ResponseHandler.logDebug("Advertising id unavailable: " + exception);
        }
    }
}

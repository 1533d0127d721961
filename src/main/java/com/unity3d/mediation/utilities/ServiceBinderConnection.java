/*
 * Hands the binder delivered to onServiceConnected to a thread waiting in waitForBinder, using a
 * blocking queue for the handoff. Each instance serves one wait; a second waitForBinder call
 * throws IllegalStateException.
 */
package com.unity3d.mediation.utilities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garvozo.bussidadiputro.ui.ResponseHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

public final class ServiceBinderConnection implements ServiceConnection {
    public final LinkedBlockingQueue binderQueue;
    public boolean consumed;

    public ServiceBinderConnection() {
        super();
        this.binderQueue = new LinkedBlockingQueue();
    }

    @Override  // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            this.binderQueue.put(binder);
        } catch (InterruptedException e) {
            ((Logger) ResponseHandler.getInstance().target).finer("Couldn't put service to binder queue");
            // Restores the interrupt flag cleared by the caught exception, so code further up can
            // still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Disconnects are ignored; a binder already queued stays there.
     */
    @Override  // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
    }

    public final IBinder waitForBinder() throws InterruptedException {
        if(this.consumed) {
            throw new IllegalStateException();
        }

        this.consumed = true;
        
        // Blocks until a binder arrives, or returns at once if the connection already happened.
        return (IBinder)this.binderQueue.take();
    }
}

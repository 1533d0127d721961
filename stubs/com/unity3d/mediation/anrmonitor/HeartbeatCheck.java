// Stand-in for the Unity Mediation SDK's missed-heartbeat check (kind 2), plain: the monitor
// watches nothing, so there is nothing to check.
package com.unity3d.mediation.anrmonitor;

public final class a implements Runnable {
    public final b a;
    public final int b;

    public a(b monitor, int kind) {
        this.a = monitor;
        this.b = kind;
    }

    @Override
    public final void run() {
    }
}

// Stand-in for the Unity Mediation SDK's missed-heartbeat check (kind 2), plain: the monitor
// watches nothing, so there is nothing to check.
package com.unity3d.mediation.anrmonitor;

public final class HeartbeatCheck implements Runnable {
    public final AnrMonitor monitor;
    public final int kind;

    public HeartbeatCheck(AnrMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}

// Stand-in for the Unity Mediation SDK's ANR monitor clock.
package com.unity3d.mediation.anrmonitor;

public final class MonitorClock {
}

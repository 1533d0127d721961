// Stand-in for the Unity Mediation SDK's ANR monitor state.
package com.unity3d.mediation.anrmonitor;

public enum MonitorState {
    MONITORING
}

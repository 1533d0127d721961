// Stand-in for the Unity Mediation SDK's base listener of an adapter ad's show.
package com.unity3d.mediation.mediationadapter.ad;

public interface AdapterShowListener {
}

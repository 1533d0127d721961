// Stand-in for the Unity Mediation SDK's loaded adapter ad: B shows it with show(activity, listener).
package com.unity3d.mediation.mediationadapter.ad;

import android.app.Activity;

public interface AdapterAd {
    String getAdapterVersion();

    void show(Activity activity, AdapterShowListener showListener);
}

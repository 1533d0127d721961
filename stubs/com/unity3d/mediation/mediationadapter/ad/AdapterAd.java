// Stand-in for the Unity Mediation SDK's loaded adapter ad: B shows it with c(activity, listener).
package com.unity3d.mediation.mediationadapter.ad;

import android.app.Activity;

public interface AdapterAd {
    String getAdapterVersion();

    void c(Activity activity, d showListener);
}

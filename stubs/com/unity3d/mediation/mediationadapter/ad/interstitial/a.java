// Stand-in for the Unity Mediation SDK's interstitial ad of one adapter: a(...) loads it and
// reports to the waterfall through the listener.
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.mediationadapter.ad.c;

import java.util.HashMap;

public interface a extends AdapterAd {
    void a(Activity activity, HashMap extras, c loadListener);
}

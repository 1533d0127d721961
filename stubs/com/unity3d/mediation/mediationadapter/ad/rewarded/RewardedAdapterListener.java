// Stand-in for the Unity Mediation SDK's rewarded ad of one adapter: a(...) loads it and reports to
// the waterfall through the listener.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.ad.AdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.AdapterAd;

import java.util.HashMap;

public interface RewardedAdapterListener extends AdapterAd {
    void a(Activity activity, HashMap extras, AdLoadListener loadListener);
}

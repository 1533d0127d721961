// Stand-in for the Unity Mediation SDK's rewarded adapter show listener (RewardedAdEventHandler implements it):
// a clicked, b closed, c show failed, d impression, e shown, f user rewarded.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterErrorType;

public interface d extends com.unity3d.mediation.mediationadapter.ad.d {
    void a();

    void b();

    void c(AdapterErrorType adError, String message);

    void d();

    void e();

    void f(a reward);
}

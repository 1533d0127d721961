// Stand-in for the Google Mobile Ads OnUserEarnedRewardListener (a = onUserEarnedReward).
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.U4;

public interface n {
    void a(U4 reward);
}

// Stand-in for the Unity Mediation SDK's banner adapter: it loads its view and hands it to the
// BannerShowScheduler.
package com.unity3d.mediation.mediationadapter.ad.banner;

import com.unity3d.mediation.BannerShowScheduler;

public interface BannerAdapter {
    String getAdapterVersion();

    void loadAd(BannerShowScheduler showScheduler);
}

// Stand-in for the Unity Mediation SDK's banner ad that an AdapterFactory creates.
package com.unity3d.mediation.mediationadapter.ad.banner;

public interface BannerAd {
}

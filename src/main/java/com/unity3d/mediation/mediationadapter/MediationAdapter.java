package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import com.google.android.gms.measurement.internal.g0;
import com.google.firebase.messaging.f;
import com.unity3d.mediation.applovinadapter.AppLovinConfig;

/**
 * Adapter used by the SDK to initialize an ad network and load its ads.
 */
public interface MediationAdapter {
  /**
   * Receives the network configuration; loading takes a separate config and listener.
   */
  void initialize(Context context, f networkConfig);

  void loadAd(Context context, AppLovinConfig networkConfig, g0 adListener);
}

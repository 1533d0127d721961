package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import com.google.android.gms.measurement.internal.MediationParams;
import com.google.firebase.messaging.TokenFetchCallback;
import com.unity3d.mediation.applovinadapter.AdapterInitListener;

/**
 * Adapter used by the SDK to initialize an ad network and load its ads.
 */
public interface MediationAdapter {
  /**
   * Fetches a header bidding token; initialization reports to its own listener.
   */
  void fetchToken(Context context, TokenFetchCallback tokenListener);

  void initialize(Context context, AdapterInitListener initListener, MediationParams parameters);
}

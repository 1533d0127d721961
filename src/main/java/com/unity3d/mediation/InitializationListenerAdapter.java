package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Bridges {@link IInitializationListener} to {@link AdLoadListener}: loads the ad once initialization completes,
 * or reports a load failure if it fails.
 */
public final class InitializationListenerAdapter implements IInitializationListener {
  public final B controller;
  public final AdLoadListener listener;

  public InitializationListenerAdapter(B controller, AdLoadListener listener) {
    this.controller = controller;
    this.listener = listener;
  }

  @Override
  public void onInitializationComplete() {
    // The load is retried only after initialization completes, with the same listener, so that
    // listener gets its outcome from load.
    this.controller.load(listener);
  }

  @Override
  public void onInitializationFailed(SdkInitializationError reason, String msg) {
    // The initialization reason is dropped; the caller always sees SDK_NOT_INITIALIZED plus the
    // message.
    listener.onLoadFailed(LoadError.SDK_NOT_INITIALIZED, msg);
  }
}

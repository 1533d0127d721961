package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

/**
 * An interface to handle successful or failed ad loads.
 */
public interface AdLoadListener {
  /**
   * This method is called when an ad has loaded.
   */
  void onReady();

  /**
   * This method is called when an ad has failed to load.
   *
   * @param loadError    The reason for why the load failed.
   * @param errorMessage Additional information about the load failure.
   */
  void onLoadFailed(LoadError loadError, String errorMessage);
}

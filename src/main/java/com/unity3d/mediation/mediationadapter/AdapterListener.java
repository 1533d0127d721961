package com.unity3d.mediation.mediationadapter;

/**
 * Used for notifying an ad adapter of success/failure of operations
 */
public interface AdapterListener {
  /**
   * onFailure carries a numeric code along with a readable message.
   */
  void onSuccess();
  void onFailure(int errorCode, String errorMessage);
}

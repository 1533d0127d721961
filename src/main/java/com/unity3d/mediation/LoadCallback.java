package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.waterfallservice.LineItem;

/**
 * Notified when an ad load succeeds or fails.
 */
public interface LoadCallback {
    /**
     * The ad is passed untyped; AdLoadCallback casts it to AdapterAd.
     */
    void onLoadSuccess(Object adapterAd, LineItem lineItem);

    void onLoadFailed(LoadError error);
}

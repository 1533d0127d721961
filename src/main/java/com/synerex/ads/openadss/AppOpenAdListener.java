package com.synerex.ads.openadss;

/**
 * Interface for handling events when the AppOpenAd fails to load or display.
 *
 * <p>
 * Implement this interface to define actions or handle fallback scenarios when an AppOpenAd is
 * unavailable, such as presenting an alternative UI or reattempting ad load requests.
 * </p>
 */
public interface AppOpenAdListener {

    /**
     * Called when the AppOpenAd is unavailable to show.
     *
     * <p>
     * Implement this method to handle scenarios where the AppOpenAd could not be displayed,
     * such as by loading another ad or showing an alternative UI component.
     * </p>
     */
    void onAdUnavailable();
}

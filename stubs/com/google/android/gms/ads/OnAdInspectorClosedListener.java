// Stand-in for the Google Mobile Ads OnAdInspectorClosedListener.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    /**
     * Takes no argument here. The real callback receives an AdInspectorError, which is null when
     * there is none.
     */
    void onAdInspectorClosed();
}

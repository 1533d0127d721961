// Stand-in for the Google Mobile Ads OnAdInspectorClosedListener (a = onAdInspectorClosed).
package com.google.android.gms.ads;

public interface l {
    void a();
}

// Stand-in for the Google Mobile Ads AdapterStatus.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}

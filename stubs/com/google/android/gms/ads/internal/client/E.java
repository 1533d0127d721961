/*
 * Stand-in for the Google Mobile Ads SDK's remote ad loader (not served), which AdLoader
 * hands each request to. The AdLoader builder supplies the loader that answers it.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface E {
    void k2(i1 request) throws RemoteException;
}

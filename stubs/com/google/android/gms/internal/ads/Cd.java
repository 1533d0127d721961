/*
 * Stand-in for the Google Mobile Ads SDK's query info generator (not served).
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.b;

public interface Cd {
    b b1(b context, b client, String origin, b callback) throws RemoteException;

    void C(b webView) throws RemoteException;
}

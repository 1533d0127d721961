/*
 * Stand-in for the Google Mobile Ads SDK's remote ad preloader (not served): it takes the
 * requests and loads nothing.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import java.util.List;

public class T {
    public void n3(List<c1> requests, K0 callback) throws RemoteException {
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's remote settings service (not served): each call is
 * accepted and does nothing.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.b;

public class h0 {
    public void o0(M0 listener) throws RemoteException {
    }

    public void z2(b context, String adUnitId) throws RemoteException {
    }

    public String D1() throws RemoteException {
        return "";
    }

    public void N(String plugin) throws RemoteException {
    }

    public void Z3(boolean muted) throws RemoteException {
    }

    public void i1(float volume) throws RemoteException {
    }

    public void u(boolean enabled) throws RemoteException {
    }

    public void E1() throws RemoteException {
    }

    public void s1(String adapterClassName) throws RemoteException {
    }

    public void H2(RequestConfiguration requestConfiguration) throws RemoteException {
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.E;
import com.google.android.gms.ads.internal.client.E0;
import com.google.android.gms.ads.internal.client.j1;
import com.google.android.gms.ads.internal.client.s;
import com.google.android.gms.ads.internal.util.client.c;
import com.google.android.gms.ads.internal.util.client.i;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.e8;

/** Loads ads through a remote ad loader. */
public final class AdLoader {
  public final Context context;
  public final E remoteLoader;

  /**
   * remote is not checked. A null loader fails only on the direct path, with a
   * NullPointerException that is not caught.
   */
  public AdLoader(Context context, E remote) {
    this.context = context;
    this.remoteLoader = remote;
  }

  /**
   * Loads an ad, either on a background executor or directly.
   *
   * @param adRequest {@link AdRequest} containing the information used to fetch an ad.
   */
  public final void loadAd(AdRequest adRequest) {
    // Read once and passed to whichever path runs.
    E0 adRequestData = adRequest.a;

    // Runs before either flag is read.
    H7.a(context);
    // The load is handed off only when both flags are true. In that case the method returns at
    // once and any RemoteException surfaces on the executor.
    if (((Boolean) e8.c.s()).booleanValue()
        && ((Boolean) s.d.c.a(H7.Na)).booleanValue()) {
      c.b.execute(
          new com.google.common.util.concurrent.a(this, 22, adRequestData));
      return;
    }

    try {
      // Otherwise the load runs on the calling thread. A RemoteException is logged and not
      // rethrown.
      remoteLoader.k2(j1.a(context, adRequestData));
    } catch (RemoteException e) {
      // The failure is only logged; the caller gets no sign that the load did not start.
      i.g("Failed to load ad.", e);
    }
  }
}

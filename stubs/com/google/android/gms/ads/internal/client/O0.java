/*
 * Stand-in for the Google Mobile Ads SDK's settings manager (not served), as MobileAds calls it:
 * there are no Play services here, so initialize completes at once with every adapter ready.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class O0 {
    /** Ad formats that startPreload accepts. */
    public static final Set<AdFormat> j = Collections.unmodifiableSet(EnumSet.of(AdFormat.APP_OPEN_AD, AdFormat.INTERSTITIAL, AdFormat.REWARDED));

    private static O0 instance;

    public final Object g = new Object();
    public final Object preloaderLock = new Object();
    public h0 h;
    public T preloader;
    public RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized O0 e() {
        if (instance == null) {
            instance = new O0();
        }
        return instance;
    }

    /** Initializes; the listener, when given, is called back on the main looper. */
    public void g(Context context, OnInitializationCompleteListener listener) {
        synchronized (g) {
            c(context);
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(d()));
        }
    }

    public InitializationStatus d() {
        return new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
    }

    /** Makes sure the settings service exists. */
    public void c(Context context) {
        if (h == null) {
            h = new h0();
        }
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel (not served), with the fields the
 * overlay launcher reads: b the launch info, c the click listener, d the overlay listener, f the ad's
 * view, k the leaving-app listener, m the mode, o the version info, w the click callback.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pj;

public final class AdOverlayInfoParcel extends com.google.android.gms.common.internal.safeparcel.a {
    public e b;
    public com.google.android.gms.ads.internal.client.a c;
    public Object d;
    public Host f;
    public c k;
    public int m;
    public Version o;
    public pj w;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /** The ad's view: E1() is the activity it is shown in. */
    public static final class Host {
        public Activity E1() {
            return null;
        }
    }

    /** The version info: f tells whether the ad runs from the client jar. */
    public static final class Version {
        public boolean f;
    }
}

// Stand-in for a Unity Ads SCAR load callback's state: f = the adapter, d = the request metadata,
// c = the ad being loaded.
package com.google.android.gms.measurement.internal;

public class u0 {
    public Object f;
    public Object d;
    public Object c;
}

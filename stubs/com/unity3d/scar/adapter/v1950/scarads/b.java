// Stand-in for a Unity Ads SCAR loaded ad, as the adapter keeps it.
package com.unity3d.scar.adapter.v1950.scarads;

public class b {
}

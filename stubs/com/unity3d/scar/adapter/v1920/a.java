// Stand-in for Unity Ads SCAR: the adapter; b = its loaded ads by placement id.
package com.unity3d.scar.adapter.v1920;

import java.util.concurrent.ConcurrentHashMap;

public class a {
    public final ConcurrentHashMap<Object, Object> b = new ConcurrentHashMap<>();
}

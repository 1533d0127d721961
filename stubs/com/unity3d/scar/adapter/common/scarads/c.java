// Stand-in for Unity Ads SCAR: the metadata of an ad request; a = the placement id the loaded ad is
// kept under.
package com.unity3d.scar.adapter.common.scarads;

public class c {
    public String a;
}

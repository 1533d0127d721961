// Stand-in for a Unity Ads SCAR rewarded ad, as the adapter keeps it; c = the listener told when the
// user earns the reward.
package com.unity3d.scar.adapter.v2100.scarads;

public class c {
    public com.unity3d.scar.adapter.v2000.scarads.g.RewardListener c;
}

// Stand-in for a Unity Ads SCAR rewarded ad; c = the listener told when the user earns the reward.
package com.unity3d.scar.adapter.v2000.scarads;

public class g {
    public RewardListener c;

    public interface RewardListener {
        void onUserEarnedReward();
    }
}

/*
 * Callback the reward listeners invoke once an ad reports that the user earned a reward.
 */
package com.synerex.ads.rewards;

public interface RewardGrantor {
    void grantReward();
}

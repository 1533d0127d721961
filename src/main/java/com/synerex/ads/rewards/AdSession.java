/*
 * Contract with one method, release, that the reward listeners call once an ad closes or hides.
 */
package com.synerex.ads.rewards;

public interface AdSession {
    void release();
}

/*
 * Stand-in for the Google Mobile Ads SDK's reward item (not served): the reward a rewarded ad
 * grants.
 */
package com.google.android.gms.internal.ads;

public final class U4 {
    private final String type;
    private final int amount;

    public U4(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}

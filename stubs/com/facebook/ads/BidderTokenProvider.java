// Stand-in for Meta Audience Network BidderTokenProvider.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {}

    public static String getBidderToken(Context context) {
        // Returns a fixed value here. The real provider builds a token for bidding.
        return "";
    }
}

// Stand-in for the Unity Mediation Meta Audience Network adapter's bidder token holder.
package com.unity3d.mediation.facebookadapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class BidderTokenHolder {
    public final AtomicReference<String> lastToken = new AtomicReference<>();
    public final AtomicBoolean fetching = new AtomicBoolean(false);
}

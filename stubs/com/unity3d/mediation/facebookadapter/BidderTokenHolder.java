// Stand-in for the Unity Mediation Meta Audience Network adapter's bidder token holder: b_3 the
// last token, c_2 whether a fetch is running.
package com.unity3d.mediation.facebookadapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class a {
    public final AtomicReference<String> b_3 = new AtomicReference<>();
    public final AtomicBoolean c_2 = new AtomicBoolean(false);
}

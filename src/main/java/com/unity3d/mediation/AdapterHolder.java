/*
 * Bundles a mediation adapter with its app context holder, its ad network, a mutable attribute map
 * and an atomic initialization state. It also maps the adapter's network to the matching proto
 * network name.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an ad adapter together with its ad network, attributes and initialization state.
 */
public final class AdapterHolder implements EntryMarker {
    public final androidx.emoji2.text.AppContextHolder context;
    public final MediationAdapter adapter;
    public final AdNetwork adNetwork;
    /**
     * Not final, so the whole map can be replaced, and it starts empty.
     */
    public HashMap attributes;
    /**
     * Starts as UNINITIALIZED, and AtomicReference lets threads read and swap the state without
     * locks.
     */
    public final AtomicReference state;

    public AdapterHolder(androidx.emoji2.text.AppContextHolder context, MediationAdapter adapter, AdNetwork adNetwork) {
        this.context = context;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
        this.attributes = new HashMap();
        this.state = new AtomicReference(AdapterInitializationState.UNINITIALIZED);
    }

    @Override // com.unity3d.mediation.EntryMarker
    public Enums.AdNetworkName getAdNetworkName() {
        // A null network, or any network without a case below, yields UNRECOGNIZED. For example,
        // SNAPCHAT maps to Enums.AdNetworkName.SNAPCHAT, while null goes straight to the final
        // return.
        if (this.adNetwork != null) {
            switch (adNetwork) {
                case ADCOLONY:
                    return Enums.AdNetworkName.ADCOLONY;
                case ADMOB:
                    return Enums.AdNetworkName.ADMOB;
                case APPLOVIN:
                    return Enums.AdNetworkName.APPLOVIN;
                case FACEBOOK:
                    return Enums.AdNetworkName.FACEBOOK;
                case IRONSOURCE:
                    return Enums.AdNetworkName.IRONSOURCE;
                case MOPUB:
                    return Enums.AdNetworkName.MOPUB;
                case UNITY:
                    return Enums.AdNetworkName.UNITY;
                case VUNGLE:
                    return Enums.AdNetworkName.VUNGLE;
                case MINTEGRAL:
                    return Enums.AdNetworkName.MINTEGRAL;
                case SNAPCHAT:
                    return Enums.AdNetworkName.SNAPCHAT;
            }
        }
        // Reached both by null and by unlisted enum values, since the switch has no default.
        return Enums.AdNetworkName.UNRECOGNIZED;
    }
}

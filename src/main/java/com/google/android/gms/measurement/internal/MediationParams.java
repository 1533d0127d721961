package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A value bag of the mediation SDK (R8 put it in this package; not Play services').
 * kind 15: the parameters of an adapter initialization: the adapter's attributes, the flag
 * F passes (false), the privacy consents. kind 16: a waterfall being built: its id, its line items.
 */
public final class MediationParams {
    public final int kind;
    public HashMap attributes;
    public boolean flag;
    public Map privacyConsents;
    public Object waterfallId;
    /**
     * Created empty by both constructors, so lineItems is never null, unlike the other fields.
     */
    public final ArrayList lineItems = new ArrayList();

    public MediationParams(HashMap attributes, boolean flag, Map privacy, int kind) {
        this.attributes = attributes;
        this.flag = flag;
        this.privacyConsents = privacy;
        this.kind = kind;
    }

    /**
     * attributes, privacyConsents and waterfallId stay null and flag stays false until they are
     * set.
     */
    public MediationParams(int kind) {
        this.kind = kind;
    }
}

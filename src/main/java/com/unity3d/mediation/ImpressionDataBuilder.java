/*
 * Collects impression fields one at a time and turns them into an ImpressionData. If that
 * constructor throws JSONException, the error is logged and null is returned, so callers must
 * allow for null.
 */
package com.unity3d.mediation;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import org.json.JSONException;

public final class ImpressionDataBuilder {
    public String networkName;
    public double price;
    public long priceMicros;
    public String adapterName;
    public String lineItemId;
    public String precision;
    public String precisionType;
    public String adapterVersion;
    public String sdkVersion;
    public String adUnitId;
    public String adUnitFormat;
    public String adUnitName;
    public String instanceId;
    public String usageType;
    public String eventId;
    public String timestamp;
    public String countryCode;

    public final ImpressionData buildImpressionData() {
        try {
            return new ImpressionData(this);
        } catch (JSONException exception) {
            ResponseHandler.logInfo(exception.toString() + exception);
            return null;
        }
    }

    public final void setAdUnitFormat(Enums.AdUnitFormat format) {
        String str;
        // The mapping depends on enum declaration order: ordinal 2 yields BANNER, ordinal 3 or
        // above yields UNKNOWN, and reordering the enum would change the labels.
        switch (format.ordinal()) {
            case 0:
                str = "REWARDED";
                break;
            case 1:
                str = "INTERSTITIAL";
                break;
            case 2:
                str = "BANNER";
                break;
            default:
                str = "UNKNOWN";
                break;
        }
        adUnitFormat = str;
    }
}

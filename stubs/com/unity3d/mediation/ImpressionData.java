// Stand-in for the Unity Mediation SDK's ImpressionData: the impression fields as JSON.
package com.unity3d.mediation;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionData {
    private final JSONObject json = new JSONObject();

    public ImpressionData(ImpressionDataBuilder builder) throws JSONException {
        json.put("networkName", builder.networkName);
        json.put("price", builder.price);
        json.put("priceMicros", builder.priceMicros);
        json.put("adapterName", builder.adapterName);
        json.put("lineItemId", builder.lineItemId);
        json.put("precision", builder.precision);
        json.put("precisionType", builder.precisionType);
        json.put("adapterVersion", builder.adapterVersion);
        json.put("sdkVersion", builder.sdkVersion);
        json.put("adUnitId", builder.adUnitId);
        json.put("adUnitFormat", builder.adUnitFormat);
        json.put("adUnitName", builder.adUnitName);
        json.put("instanceId", builder.instanceId);
        json.put("usageType", builder.usageType);
        json.put("eventId", builder.eventId);
        json.put("timestamp", builder.timestamp);
        json.put("countryCode", builder.countryCode);
    }

    public String getAllData() {
        return json.toString();
    }
}

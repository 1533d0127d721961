/*
 * Turns a configuration response into a Waterfall that holds its waterfall id and one LineItem per
 * configured line item, in the configuration's order. buildWaterfall resets a MediationParams
 * accumulator, fills the id and then the line items into it, and copies them into a new Waterfall.
 * Repeated calls on one builder therefore give separate results rather than accumulating line
 * items.
 */
package com.unity3d.mediation;

import androidx.work.MediationUtils;

import com.google.android.gms.measurement.internal.MediationParams;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.LineItemBuilder;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WaterfallBuilder {
    public final Sdk.ConfigurationResponse configurationResponse;
    public MediationParams waterfallAccumulator;

    public WaterfallBuilder(Sdk.ConfigurationResponse configurationResponse) {
        this.configurationResponse = configurationResponse;
        this.waterfallAccumulator = new MediationParams(16);
    }

    public final Waterfall buildWaterfall() {
        // A fresh accumulator for each call. Without it, line items from an earlier build would be
        // appended again.
        this.waterfallAccumulator = new MediationParams(16);
        this.withId();
        this.withLineItems();

        Waterfall waterfall = new Waterfall();
        waterfall.waterfallId = (String) this.waterfallAccumulator.waterfallId;
        // Copied into a new list, so later changes to the accumulator do not reach the returned
        // waterfall.
        waterfall.lineItems = new ArrayList<>(this.waterfallAccumulator.lineItems);
        return waterfall;
    }

    private void withId() {
        Sdk.ConfigurationResponse.Waterfall waterfall = this.configurationResponse.getAdUnit().getWaterfall();
        // A null waterfall gives a null id.
        String waterfallId = waterfall == null ? null : waterfall.getWaterfallId();
        this.waterfallAccumulator.waterfallId = waterfallId;
    }

    private void withLineItems() {
        ArrayList<LineItem> arrayList = new ArrayList<>();

        Sdk.ConfigurationResponse.AdUnit adUnit = this.configurationResponse.getAdUnit();
        // Without an ad unit, the list stays empty and the waterfall has no line items.
        if (adUnit != null) {
            List<Sdk.ConfigurationResponse.LineItem> lineItems = adUnit.getWaterfall().getLineItemsList();

            for (Sdk.ConfigurationResponse.LineItem lineItem : lineItems) {
                final LineItemBuilder builder = new LineItemBuilder();
                // Defaults are set first, so each field has a value before the configured values
                // overwrite it.
                builder.lineItemId = "";
                builder.adapterType = AdNetwork.UNKNOWN;
                builder.extras = new HashMap<>();
                builder.pubRevCurrency = "";
                builder.requestId = "";
                builder.usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
                builder.timeoutMillis = 30000L;

                builder.lineItemId = lineItem.getLineItemId();
                builder.adapterType = MediationUtils.toAdNetwork(lineItem.getAdNetwork());
                lineItem.getPubRev();
                // floorPrice takes the per-impression revenue in micros; for example, 1500000
                // micros is 1.5 units of pubRevCurrency.
                builder.floorPrice = lineItem.getPubRevPerImpressionInMicros();
                builder.pubRevCurrency = lineItem.getPubRevCurrency();
                builder.pubRevAccuracy = lineItem.getPubRevAccuracy();
                // requestId is filled from the line item's name.
                builder.requestId = lineItem.getLineItemName();
                builder.lineItemPriority = lineItem.getLineItemPriorityType();
                builder.usageType = lineItem.getLineItemUsageType();

                Map extras = lineItem.getItemParametersMap();
                builder.extras.putAll(extras);

                long loadTimeOut = lineItem.getLoadTimeoutInMilliseconds();
                // A timeout of 0 falls back to 30000 ms. Any other value, for example 5000, is
                // used as is.
                if (loadTimeOut != 0L) {
                    builder.timeoutMillis = loadTimeOut;
                } else {
                    builder.timeoutMillis = 30000L;
                }

                LineItem lineItemProc = new LineItem(builder);

                arrayList.add(lineItemProc);
            }
        }

        // Line items are added to the accumulator only after all of them are built.
        this.waterfallAccumulator.lineItems.addAll(arrayList);
    }
}

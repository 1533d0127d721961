// Stand-in for the Google Mobile Ads AdRequest. failNextLoad (set by a test) makes the next AdMob
// load of any format fail, so the backup network is reached.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.E0;

public class AdRequest {
    /** Set by a test: the next AdMob load fails; it is reset by that load. */
    public static boolean failNextLoad = false;

    public final E0 a;

    protected AdRequest(AbstractAdRequestBuilder<?> builder) {
        this.a = new E0();
        // Custom-event extras are not copied here, unlike the real request, which keeps them.
        this.a.a.putAll(builder.networkExtras);
        this.a.b.addAll(builder.keywords);
    }

    /** Takes the failure switch: true when this load must fail. */
    public static boolean takeFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}

// Stand-in for the AppLovin MAX library's R class: its merged ids have the app's values.
package com.applovin.mediation;

public final class R {
    private R() {}

    public static final class id {
        public static final int native_ad_view_container = com.garvozo.bussidadiputro.R.id.native_ad_view_container;

        private id() {}
    }
}

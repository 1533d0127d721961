/*
 * Receives a fetched page for HomeFragment, adds it to the adapter, then clears the loading
 * indicators. An empty or null result either shows the empty message or drops the spinner row. A
 * non-empty result goes through the ad-aware append when native ads are on and the main network
 * matches one of five known strings.
 */
package com.garvozo.bussidadiputro.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HomeListObserver implements Observer {

    public final HomeFragment fragment;
    public final int page;

    public HomeListObserver(HomeFragment homeFragment, int page) {
        this.fragment = homeFragment;
        this.page = page;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int networkIndex = 1;
        List list = (List) obj;
        HomeFragment homeFragment = this.fragment;
        // Only a null result on page 0 counts as no data. An empty list, or null on a later page,
        // just removes the spinner placeholder.
        if (list == null || list.isEmpty()) {
            if (list == null && this.page == 0) {
                homeFragment.showEmptyState(true);
            } else {
                homeFragment.adapter.removeLoadingPlaceholders();
            }
        } else if (homeFragment.prefs.isNativeEnabled()) {
            String adNetwork = homeFragment.prefs.getMainNetwork();
            switch (adNetwork) {
                case "applovin_max":
                    networkIndex = 0;
                    break;
                case "applovin_discovery":
                    break;
                case "fan":
                    networkIndex = 2;
                    break;
                case "admob":
                    networkIndex = 3;
                    break;
                case "applovin":
                    networkIndex = 4;
                    break;
                default:
                    networkIndex = -1;
                    break;
            }
            // Any recognised network string (index 0 to 4) takes the ad-aware append. An unknown
            // string yields -1 and a plain append.
            switch (networkIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    homeFragment.adapter.appendItemsWithAd(list);
                    break;
                default:
                    homeFragment.adapter.appendItems(list);
                    break;
            }
        } else {
            homeFragment.adapter.appendItems(list);
        }
        homeFragment.setRefreshing(false);
    }
}

/*
 * Decides, each time the adapter asks for more, whether HomeFragment loads the next page; on
 * pull-to-refresh it reloads from page 0. Paging continues while totalCount exceeds the adapter's
 * item count. When native ads run on a known network, pages is subtracted from that count first.
 */
package com.garvozo.bussidadiputro.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvozo.bussidadiputro.adapter.BusListAdapter;
import com.garvozo.bussidadiputro.interfaces.ValueCallback;

public final class HomeLoadMoreListener implements ValueCallback, SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeLoadMoreListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * pages is the page number just reached, and 0 never triggers a load. Every path ends in
     * either loadPage(pages + 1) or removal of the spinner row.
     */
    @Override // com.garvozo.bussidadiputro.interfaces.ValueCallback
    public void onValue(int pages) {
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.prefs.isNativeEnabled()) {
            String adNetwork = homeFragment.prefs.getMainNetwork();
            switch (adNetwork) {
                case "applovin":
                case "fan":
                case "applovin_discovery":
                case "applovin_max":
                case "admob":
                    // For these networks, pages is taken off the item count first, so ad rows do
                    // not count toward the total. Example: totalCount 50, 48 items, pages 3 gives
                    // 45, so it loads more.
                    if (homeFragment.totalCount > homeFragment.adapter.items.size() - pages && pages != 0) {
                        homeFragment.loadPage(pages + 1);
                        return;
                    } else {
                        homeFragment.adapter.removeLoadingPlaceholders();
                        return;
                    }
                // With native ads on and an unrecognised network string, this uses the same plain
                // comparison as when native ads are off.
                default:
                    if (homeFragment.totalCount > homeFragment.adapter.items.size() && pages != 0) {
                        homeFragment.loadPage(pages + 1);
                        return;
                    } else {
                        homeFragment.adapter.removeLoadingPlaceholders();
                        return;
                    }
            }
        }
        if (homeFragment.totalCount > homeFragment.adapter.items.size() && pages != 0) {
            homeFragment.loadPage(pages + 1);
        } else {
            homeFragment.adapter.removeLoadingPlaceholders();
        }
    }

    /**
     * Items are cleared and redrawn before loadPage(0), so the shimmer shows over an empty grid
     * and page 0 does not land after stale rows. totalCount is not read again.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        BusListAdapter busListAdapter = homeFragment.adapter;
        busListAdapter.items.clear();
        busListAdapter.notifyDataSetChanged();
        homeFragment.loadPage(0);
    }
}

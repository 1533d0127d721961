/*
 * Chooses, on each load-more callback, whether MusicFragment fetches the next page;
 * pull-to-refresh restarts from page 0. The next page loads only when pages is not 0 and
 * totalCount exceeds the adapter's item count. When native ads run on a recognised network, pages
 * is taken off that count first. Otherwise the spinner row is removed.
 */
package com.garvozo.bussidadiputro.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvozo.bussidadiputro.adapter.BusListAdapter;
import com.garvozo.bussidadiputro.interfaces.ValueCallback;

public final class MusicLoadMoreListener implements ValueCallback, SwipeRefreshLayout.OnRefreshListener {
    public final MusicFragment fragment;

    public MusicLoadMoreListener(MusicFragment musicFragment) {
        this.fragment = musicFragment;
    }

    @Override // com.garvozo.bussidadiputro.interfaces.ValueCallback
    public void onValue(int pages) {
        MusicFragment musicFragment = this.fragment;
        if (musicFragment.prefs.isNativeEnabled()) {
            String adNetwork = musicFragment.prefs.getMainNetwork();
            switch (adNetwork) {
                case "applovin":
                case "fan":
                case "applovin_discovery":
                case "applovin_max":
                case "admob":
                    // Ad networks leave pages out of the count, so the ad rows added per page do not
                    // stop paging early.
                    if (musicFragment.totalCount > musicFragment.adapter.items.size() - pages && pages != 0) {
                        musicFragment.loadPage(pages + 1);
                        return;
                    } else {
                        musicFragment.adapter.removeLoadingPlaceholders();
                        return;
                    }
                // A network string outside the list is handled as if native ads were off.
                default:
                    if (musicFragment.totalCount > musicFragment.adapter.items.size() && pages != 0) {
                        musicFragment.loadPage(pages + 1);
                        return;
                    } else {
                        musicFragment.adapter.removeLoadingPlaceholders();
                        return;
                    }
            }
        }
        if (musicFragment.totalCount > musicFragment.adapter.items.size() && pages != 0) {
            musicFragment.loadPage(pages + 1);
        } else {
            musicFragment.adapter.removeLoadingPlaceholders();
        }
    }

    /**
     * Items are cleared and redrawn before page 0 is requested, so the new page does not land
     * after old rows. totalCount keeps the value read at view creation.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MusicFragment musicFragment = this.fragment;
        BusListAdapter busListAdapter = musicFragment.adapter;
        busListAdapter.items.clear();
        busListAdapter.notifyDataSetChanged();
        musicFragment.loadPage(0);
    }
}

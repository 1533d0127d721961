/*
 * Appends each fetched page of tracks to MusicFragment's adapter, then clears the loading state.
 * Unlike the home observer, it does the append itself: it removes the spinner placeholder, inserts
 * the new rows and notifies only that range. When native ads are on with a recognised network
 * string, it first inserts an AppSummary entry into the incoming page at index 6.
 */
package com.garvozo.bussidadiputro.fragment;

import androidx.lifecycle.Observer;

import com.garvozo.bussidadiputro.adapter.BusListAdapter;
import com.garvozo.bussidadiputro.model.AppSummary;

import java.util.ArrayList;
import java.util.List;

public final class MusicListObserver implements Observer {
    public final MusicFragment fragment;
    public final int page;

    public MusicListObserver(MusicFragment musicFragment, int page) {
        this.fragment = musicFragment;
        this.page = page;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int networkIndex = 1;
        List list = (List) obj;
        MusicFragment musicFragment = this.fragment;
        if (list == null || list.isEmpty()) {
            // A null list on page 0 shows the empty message. Any other empty or null result only
            // removes the spinner row left by loadPage.
            if (list == null && this.page == 0) {
                musicFragment.showEmptyState(true);
            } else {
                musicFragment.adapter.removeLoadingPlaceholders();
            }
        } else if (musicFragment.prefs.isNativeEnabled()) {
            String adNetwork = musicFragment.prefs.getMainNetwork();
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
            switch (networkIndex) {
                case 0:
                case 2:
                case 3:
                case 4:
                // All five recognised networks share this branch. The unknown-network case (-1)
                // falls to the plain append below.
                case 1: {
                    BusListAdapter adapter = musicFragment.adapter;
                    adapter.removeLoadingPlaceholders();
                    ArrayList items = adapter.items;
                    // start is taken after the placeholder is removed, so the notified range
                    // begins right after the real items. For example, 20 items plus a null row
                    // become 20, and inserting 10 notifies positions 20 to 29.
                    int start = items.size();
                    // Reserve slot 6 for an ad entry
                    if (list.size() >= 6) {
                        list.add(6, new AppSummary());
                    }
                    // count is read after the insert so it includes the ad entry; 10 rows become
                    // 11.
                    int count = list.size();
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(start, count);
                    break;
                }
                default: {
                    BusListAdapter adapter = musicFragment.adapter;
                    adapter.removeLoadingPlaceholders();
                    ArrayList items = adapter.items;
                    int start = items.size();
                    int count = list.size();
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(start, count);
                    break;
                }
            }
        } else {
            BusListAdapter adapter = musicFragment.adapter;
            adapter.removeLoadingPlaceholders();
            ArrayList items = adapter.items;
            int start = items.size();
            int count = list.size();
            items.addAll(list);
            adapter.notifyItemRangeInserted(start, count);
        }
        musicFragment.setRefreshing(false);
    }
}

/*
 * Drives paging and pull-to-refresh for GlobalActivity's list. onValue receives the page number
 * just loaded and either requests the next page or removes the adapter's loading placeholders.
 * onRefresh empties the list and starts again from page 0.
 */
package com.garvozo.bussidadiputro.ui;

import com.garvozo.bussidadiputro.interfaces.ValueCallback;

public final class GlobalRefreshListener implements ValueCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public final GlobalActivity activity;

    public GlobalRefreshListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        // In every branch a value of 0 stops paging and removes the placeholders, whatever the
        // counts.
        if (activity.settings.isNativeEnabled()) {
            switch (activity.settings.getMainNetwork()) {
                case "applovin_max":
                case "applovin_discovery":
                case "fan":
                case "admob":
                case "applovin":
                    // For these networks value is subtracted from the item count before comparing.
                    // Example: totalCount 30, 25 items and value 2 give 30 > 23, so page 3 is
                    // loaded.
                    if (activity.totalCount > activity.adapter.items.size() - value && value != 0) {
                        // increase hit api list data
                        activity.loadPage(value + 1);
                    } else {
                        activity.adapter.removeLoadingPlaceholders();
                    }
                    break;
                default:
                    // The same numbers here give 30 > 25, so page 3 loads; with 30 items the test
                    // is false and the placeholders are removed.
                    if (activity.totalCount > activity.adapter.items.size() && value != 0) {
                        // increase hit api list data
                        activity.loadPage(value + 1);
                    } else {
                        activity.adapter.removeLoadingPlaceholders();
                    }
                    break;
            }
        } else {
            if (activity.totalCount > activity.adapter.items.size() && value != 0) {
                // increase hit api list data
                activity.loadPage(value + 1);
            } else {
                activity.adapter.removeLoadingPlaceholders();
            }
        }

    }

    @Override
    public void onRefresh() {
        // Clearing and notifying the adapter before reloading removes the old rows at once, so the
        // count comparisons in onValue start again from zero.
        activity.adapter.items.clear();
        activity.adapter.notifyDataSetChanged();

        activity.loadPage(0);
    }
}

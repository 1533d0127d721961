package com.garvozo.bussidadiputro.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks the adapter's loadMoreListener for more rows once the last row comes into view, passing the
 * number of pages shown; it asks again only after the adapter's loading flag is cleared.
 */
public final class AdScrollListener extends RecyclerView.OnScrollListener {
    public final BusListAdapter adapter;
    public final StaggeredGridLayoutManager layoutManager;
    public final int kind;

    public AdScrollListener(BusListAdapter adapter, StaggeredGridLayoutManager layoutManager, int kind) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastPosition = -1;
        // One position comes back per span, and the largest is the last row shown. With nothing
        // visible every span gives -1. An empty adapter then also expects -1, so page 0 is
        // requested.
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastPosition = Math.max(lastPosition, position);
        }
        if (!adapter.loadingMore && lastPosition == adapter.getItemCount() - 1 && adapter.loadMoreListener != null) {
            // Integer division, so 25 items with a page size of 10 gives 2.
            adapter.loadMoreListener.onValue(adapter.getItemCount() / BusListAdapter.PAGE_SIZE);
            // This is set after the call, so a listener that clears the flag synchronously is
            // overridden.
            adapter.loadingMore = true;
        }
    }
}

package com.garvozo.bussidadiputro.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a row: reports action 0 with the row's item (an AppInfo, or an AppSummary in the audio
 * variant) to the adapter's actionListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BusListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int variant;

    public ItemClickListener(BusListAdapter adapter, RecyclerView.ViewHolder holder, int variant) {
        this.adapter = adapter;
        this.holder = holder;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The holder must be bound, since its adapter position indexes items directly.
        adapter.actionListener.onResult(0, position, adapter.items.get(position));
    }
}

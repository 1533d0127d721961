package com.garvozo.bussidadiputro.adapter;

import android.view.View;

import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.model.AppInfo;

/**
 * The heart of a row: flips the item's favourite flag, shows it, and reports action 1 to the
 * adapter's actionListener.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final BusListAdapter adapter;
    public final AppInfo data;
    public final BusItemHolder holder;

    public AppItemClickListener(BusListAdapter adapter, AppInfo data, BusItemHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The model is changed before reporting, so the listener sees the new value.
        data.favorite = !data.favorite;
        holder.favoriteButton.setImageResource(data.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is removed. It
        // is passed on as is.
        adapter.actionListener.onResult(1, holder.getAdapterPosition(), data);
    }
}

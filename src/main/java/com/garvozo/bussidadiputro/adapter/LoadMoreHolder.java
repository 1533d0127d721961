/*
 * Holds the indeterminate progress bar row shown for loading placeholders and any unrecognised
 * view type.
 */
package com.garvozo.bussidadiputro.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreHolder extends RecyclerView.ViewHolder {

    public ProgressBar loadMoreBar;

    public LoadMoreHolder(View view) {
        super(view);
    }
}

package com.garvozo.bussidadiputro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a bus or audio row. favoriteLayout is kept only so it can be hidden.
 */
public final class BusItemHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView thumbnail;
    public RelativeLayout favoriteLayout;
    public ProgressBar progressBar;
    // the heart of an image row
    public ImageView favoriteButton;

    public BusItemHolder(View view) { super(view); }
}

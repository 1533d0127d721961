/*
 * Glide request listener for one row's image: whichever way the load ends, the row's progress bar
 * is taken away.
 */
package com.garvozo.bussidadiputro.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvozo.bussidadiputro.model.AppInfo;

/**
 * Hides a row's progress bar once its image has loaded or failed; Glide still sets the image.
 */
public final class AppImageRequestListener implements RequestListener<Drawable> {
    public final BusItemHolder holder;
    public final AppInfo data;

    public AppImageRequestListener(BusItemHolder holder, AppInfo data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // GONE rather than INVISIBLE, so the bar also stops taking space in the row layout.
        holder.progressBar.setVisibility(View.GONE);
        // False lets Glide go on to its own failure handling, such as an error drawable on the
        // target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}

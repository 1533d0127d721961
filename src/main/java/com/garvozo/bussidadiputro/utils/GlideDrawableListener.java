/*
 * Glide request listener that leaves every load to Glide: both callbacks return false, which tells
 * Glide the event was not consumed, so Glide still sets the resource, or the error placeholder, on
 * the target itself.
 */
package com.garvozo.bussidadiputro.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener whose callbacks do nothing.
 */
public final class GlideDrawableListener implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}

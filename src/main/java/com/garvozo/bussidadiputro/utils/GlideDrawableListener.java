package com.garvozo.bussidadiputro.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.e;

/**
 * Glide listener whose callbacks do nothing; the drawable is cast and discarded.
 */
public final class GlideDrawableListener implements e {
    @Override
    public final void b() {
    }

    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
    }
}

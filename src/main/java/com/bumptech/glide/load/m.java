package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * A key that turns one {@link y} into another.
 */
public interface m extends f {
    /**
     * Returns a {@link y} built from the given {@link y}.
     *
     * @param context  A context.
     * @param resource The input {@link y}.
     * @param outWidth The requested width.
     * @param outHeight The requested height.
     */
    Resource b(Context context, Resource resource, int outWidth, int outHeight);
}

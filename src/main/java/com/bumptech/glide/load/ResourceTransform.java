package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * A key that turns one {@link Resource} into another.
 */
public interface ResourceTransform extends DigestKey {
    /**
     * Returns a {@link Resource} built from the given {@link Resource}.
     *
     * @param context  A context.
     * @param resource The input {@link Resource}.
     * @param outWidth The requested width.
     * @param outHeight The requested height.
     */
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}

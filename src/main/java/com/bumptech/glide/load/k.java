package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Checks and turns data into a {@link y}.
 */
public interface k {
    /**
     * Returns whether the given data can be handled with the given options.
     *
     * @param source  The data that might be handled.
     * @param options Additional options.
     */
    boolean a(Object source, i options)
        throws IOException;
    
    /**
     * Returns a {@link y} for the data.
     *
     * @param source The data the resource should be built from.
     * @param width  The requested width.
     * @param height The requested height.
     * @param options Additional options.
     */
    Resource b(Object source, int width, int height, i options)
        throws IOException;
}

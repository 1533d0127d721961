package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Checks and turns data into a {@link Resource}.
 */
public interface SourceDecoder {
    /**
     * Returns whether the given data can be handled with the given options.
     *
     * @param source  The data that might be handled.
     * @param options Additional options.
     */
    boolean handles(Object source, OptionValues options)
        throws IOException;
    
    /**
     * Returns a {@link Resource} for the data.
     *
     * @param source The data the resource should be built from.
     * @param width  The requested width.
     * @param height The requested height.
     * @param options Additional options.
     */
    Resource decode(Object source, int width, int height, OptionValues options)
        throws IOException;
}

package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads image header data from InputStreams and ByteBuffers.
 */
public interface ImageHeaderReader {
    /**
     * Reads the image type from the header in the stream, and throws IOException when the stream
     * can't be read.
     */
    ImageHeaderParser.ImageType getType(final InputStream stream) throws IOException;
    
    /**
     * Does the same as getType(InputStream), but reads the header from a ByteBuffer instead of a stream.
     */
    ImageHeaderParser.ImageType getType(final ByteBuffer buffer) throws IOException;

    /**
     * Returns an int read from the image header contained in the given {@link InputStream}.
     *
     * @param is An {@link InputStream} containing image data that may or may not have a header.
     * @throws IOException if the stream can't be read
     */
    int readHeaderInt(final InputStream is, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException;

    /**
     * Returns an int read from the image header contained in the given {@link ByteBuffer}.
     *
     * @param buffer A {@link ByteBuffer} containing image data that may or may not have a header.
     * @throws IOException if the buffer can't be read
     */
    int readHeaderInt(final ByteBuffer buffer, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException;
}

package com.bumptech.glide.load;

import java.io.File;

/**
 * Writes data to a file.
 */
public interface DataFileWriter {
    /**
     * Writes the given data to the given file using the given options.
     *
     * @param data         The data to write.
     * @param file         The File to write the data to.
     * @param options      The options to apply when writing.
     */
    boolean write(
            Object data,
            File file,
            OptionValues options);
}

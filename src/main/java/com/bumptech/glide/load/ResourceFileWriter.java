package com.bumptech.glide.load;

/**
 * An extension of {@link DataFileWriter} that also returns an int for a given set of options.
 */
public interface ResourceFileWriter extends DataFileWriter {
    /**
     * Returns an int for the given options.
     */
    int getWriteStrategy(OptionValues options);
}

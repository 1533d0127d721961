package com.bumptech.glide.load;

/**
 * An extension of {@link b} that also returns an int for a given set of options.
 */
public interface l extends b {
    /**
     * Returns an int for the given options.
     */
    int m(i options);
}

/*
 * Marks an object released; the volatile flag lets every thread see that, and ensureNotReleased
 * then throws IllegalStateException.
 */
package com.bumptech.glide.util.pool;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}

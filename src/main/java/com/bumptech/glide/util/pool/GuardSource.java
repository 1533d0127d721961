/*
 * Exposes a ReleaseGuard, whose ensureNotReleased check fails once it is released.
 */
package com.bumptech.glide.util.pool;

public interface GuardSource {
    ReleaseGuard getGuard();
}

package com.google.firebase.heartbeatinfo;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

/**
 * The updater an option gets when none is given: it writes nothing into the digest.
 */
public final class EmptyCacheKeyUpdater implements Option.CacheKeyUpdater<Object> {
    /**
     * Writes nothing, so the option's value never changes the cache key.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}

package com.bumptech.glide.load;

import android.text.TextUtils;

/**
 * An option identified by its key, with a default value and a {@link Option.CacheKeyUpdater} that writes it into a digest.
 */
public final class KeyedOption {
    /**
     * One instance is shared by every option created through of().
     */
    public static final com.google.firebase.heartbeatinfo.EmptyCacheKeyUpdater NO_OP_UPDATER = new com.google.firebase.heartbeatinfo.EmptyCacheKeyUpdater();
    
    public final String key;
    
    public final Object defaultValue;
    
    public final Option.CacheKeyUpdater updater;
    
    // Bytes of the key, filled in on first use.
    public volatile byte[] keyBytes;
    
    /**
     * The default value and updater are stored as given. A null updater is accepted here and only
     * throws once the option is written to a digest.
     */
    public KeyedOption(final String key, final Object defaultValue, final Option.CacheKeyUpdater updater) {
        // Equality and hash rest on the key alone, so a null or empty key is rejected here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        
        this.defaultValue = defaultValue;
        this.updater = updater;
    }
    
    /**
     * Creates a new option for the given default value and key, using the shared updater {@link #NO_OP_UPDATER}.
     *
     * @param value The default value of the option, may be {@code null}.
     * @param key   The key to uniquely identify this option.
     */
    public static KeyedOption of(final Object value, final String key) {
        // The arguments come in the order value, then key, which is the reverse of the
        // constructor.
        return new KeyedOption(key, value, NO_OP_UPDATER);
    }
    
    @Override
    public boolean equals(final Object o) {
        // A null argument fails the instanceof test and gives false.
        if (o instanceof KeyedOption) {
            final KeyedOption other = (KeyedOption) o;
            
            // Only the key is compared; the default value and updater are ignored, so same-keyed
            // options replace each other in a set.
            return key.equals(other.key);
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        // Must stay in step with equals, which compares only the key.
        return key.hashCode();
    }
    
    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendBoth(
            new StringBuilder("Option{key='"), key, "'}");
    }
}

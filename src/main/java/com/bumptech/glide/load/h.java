package com.bumptech.glide.load;

import android.text.TextUtils;

/**
 * An option identified by its key, with a default value and a {@link g} that writes it into a digest.
 */
public final class h {
    public static final com.google.firebase.heartbeatinfo.e e = new com.google.firebase.heartbeatinfo.e();
    
    public final String c;
    
    public final Object a_4;
    
    public final Option.CacheKeyUpdater b;
    
    // Bytes of the key, filled in on first use.
    public volatile byte[] d;
    
    public h(final String key, final Object defaultValue, final Option.CacheKeyUpdater updater) {
        // Equality and hash rest on the key alone, so a null or empty key is rejected here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.c = key;
        
        this.a_4 = defaultValue;
        this.b = updater;
    }
    
    /**
     * Creates a new option for the given default value and key, using the shared updater {@link #e}.
     *
     * @param value The default value of the option, may be {@code null}.
     * @param key   The key to uniquely identify this option.
     */
    public static h a(final Object value, final String key) {
        // The arguments come in the order value, then key, which is the reverse of the
        // constructor.
        return new h(key, value, e);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof h) {
            final h other = (h) o;
            
            // Only the key is compared; the default value and updater are ignored, so same-keyed
            // options replace each other in a set.
            return c.equals(other.c);
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        return c.hashCode();
    }
    
    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendBoth(
            new StringBuilder("Option{key='"), c, "'}");
    }
}

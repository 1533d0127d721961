package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Contains a set of {@link h} options and their values.
 */
public final class i implements f {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap b = new com.bumptech.glide.util.CachedHashCodeArrayMap();
    
    @Override
    public void a(final MessageDigest messageDigest) {
        // Each stored option writes its key bytes and its value through its own updater.
        for (int index = 0; index < b.size(); index++) {
            final h option = (h) b.keyAt(index);
            final Object value = b.valueAt(index);
            final Option.CacheKeyUpdater updater = option.b;
            
            // Key bytes are built once and cached on the option; if two threads race, both store
            // equal bytes.
            if (option.d == null) {
                option.d = option.c.getBytes(f.a_4);
            }
            updater.update(option.d, value, messageDigest);
        }
    }
    
    public Object c(final h option) {
        // Only an option absent from b falls back to its default value.
        return b.containsKey(option) ? b.getOrDefault(option, null) : option.a_4;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o instanceof i) {
            final i other = (i) o;
            return b.equals(other.b);
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        return b.hashCode();
    }
    
    @Override
    public String toString() {
        return "Options{" + "values=" + b + '}';
    }
}

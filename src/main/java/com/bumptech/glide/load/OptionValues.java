/*
 * Holds a map of options to values and folds every entry into a cache-key digest; equality and
 * hashing rest only on that map, so two instances with equal entries are interchangeable as keys.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Contains a set of {@link KeyedOption} options and their values.
 */
public final class OptionValues implements DigestKey {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();
    
    @Override
    public void updateDigest(final MessageDigest messageDigest) {
        for (int index = 0; index < values.size(); index++) {
            final KeyedOption option = (KeyedOption) values.keyAt(index);
            final Object value = values.valueAt(index);
            final Option.CacheKeyUpdater updater = option.updater;
            
            // The key's bytes are encoded once and cached on the option itself, so later digests
            // reuse them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(DigestKey.CHARSET);
            }
            // Entries are fed in map index order, so the digest depends on that order as well as
            // on the keys and values.
            updater.update(option.keyBytes, value, messageDigest);
        }
    }
    
    public Object get(final KeyedOption option) {
        // Only an option absent from values falls back to its default value.
        return values.containsKey(option) ? values.getOrDefault(option, null) : option.defaultValue;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o instanceof OptionValues) {
            final OptionValues other = (OptionValues) o;
            return values.equals(other.values);
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        return values.hashCode();
    }
    
    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}

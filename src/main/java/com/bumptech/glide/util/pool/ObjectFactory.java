/*
 * Creates objects on demand; AdsCompatibilityHelper answers createList with a new empty ArrayList.
 */
package com.bumptech.glide.util.pool;

public interface ObjectFactory {
    Object createList();
}

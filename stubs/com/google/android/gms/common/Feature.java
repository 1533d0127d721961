/*
 * Stand-in for Play services' Feature (not served): a named API feature.
 */
package com.google.android.gms.common;

public final class Feature {
    private final String name;

    public Feature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

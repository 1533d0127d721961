/*
 * Stand-in for the array-backed repeated-field list of Play services measurement's protobuf-lite
 * runtime (not served). g is the shared empty list, which can't be changed.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Unlike protobuf-lite's array-backed list, d copies even when capacity is below the current size,
 * where the runtime throws IllegalArgumentException.
 */
public final class F2 extends V1 {
    public static final F2 g = new F2(new ArrayList<>(0), false);

    private final ArrayList<Object> items;

    private F2(ArrayList<Object> items, boolean mutable) {
        this.items = items;
        this.b = mutable;
    }

    @Override
    public r2 d(int capacity) {
        ArrayList<Object> copy = new ArrayList<>(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new F2(copy, true);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        if (!b) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        if (!b) {
            throw new UnsupportedOperationException();
        }
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        if (!b) {
            throw new UnsupportedOperationException();
        }
        return items.remove(index);
    }
}

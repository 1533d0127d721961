// Stand-in for Google datatransport's provider: get() supplies the value.
package com.google.android.datatransport.runtime.dagger.internal;

public interface b {
    Object get();
}

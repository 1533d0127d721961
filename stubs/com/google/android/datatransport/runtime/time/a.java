// Stand-in for Google datatransport's Clock: b() is the time in milliseconds.
package com.google.android.datatransport.runtime.time;

public interface a {
    long b();
}

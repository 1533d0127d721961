// Stand-in for Google datatransport's Priority.
package com.google.android.datatransport;

public enum d {
    DEFAULT,
    HIGHEST,
    VERY_LOW
}

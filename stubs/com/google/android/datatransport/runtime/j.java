// Stand-in for Google datatransport's TransportContext: b(priority) = the same context with that
// priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.d;

public class j {
    public final d priority;

    public j(d priority) {
        this.priority = priority;
    }

    public j b(d priority) {
        return new j(priority);
    }
}

// Stand-in for Google datatransport's TransportContext: withPriority gives the same context with
// that priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class TransportContext {
    public final Priority priority;

    public TransportContext(Priority priority) {
        this.priority = priority;
    }

    /**
     * Carries only the priority here. The real context also keeps its backend name and extras.
     */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(priority);
    }
}

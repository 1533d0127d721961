// Stand-in for Google datatransport's SchedulerConfig: a clock and one b per priority.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public final class a {
    public a(com.google.android.datatransport.runtime.time.Clock clock, Map<com.google.android.datatransport.Priority, b> values) {
    }
}

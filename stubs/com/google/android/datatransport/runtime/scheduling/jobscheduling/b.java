// Stand-in for Google datatransport's SchedulerConfig.ConfigValue: delay, largest delay and flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public final class b {
    public b(long delta, long maxAllowedDelay, Set<d> flags) {
    }
}

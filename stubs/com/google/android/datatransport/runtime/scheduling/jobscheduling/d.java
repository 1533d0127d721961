// Stand-in for Google datatransport's SchedulerConfig.Flag.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public enum d {
    DEVICE_IDLE
}

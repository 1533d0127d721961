// Stand-in for Play Core's AppUpdateInfo: updateAvailability() is the update availability,
// updateFlowIntent the update flow's intent, updateFlowUsed whether the flow was started with it.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    private final int updateAvailability;
    public final PendingIntent updateFlowIntent;
    public boolean updateFlowUsed;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateFlowIntent) {
        this.updateAvailability = updateAvailability;
        this.updateFlowIntent = updateFlowIntent;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}

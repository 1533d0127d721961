// Stand-in for Play Core's AppUpdateManager. No update is available unless a test sets
// availability to 2 (UPDATE_AVAILABLE); 1 is UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public final class e {
    public static int availability = 1;

    public final j a;
    public final Context c;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public e(Context context) {
        this.c = context;
        this.a = new j(context);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }
}

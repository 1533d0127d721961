// Stand-in for Play Core's app-update requests. The request (service, source, package name)
// completes the task with the update info; the posted form (connection, ..., request, 2) runs it.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class f implements Runnable {
    public final Object a;
    public final TaskCompletionSource b;
    public final Object c;
    public final int kind;

    public f(j service, TaskCompletionSource source, String packageName, TaskCompletionSource source2) {
        this.a = service;
        this.b = source;
        this.c = packageName;
        this.kind = 1;
    }

    public f(com.google.android.play.core.appupdate.internal.o connection, TaskCompletionSource source,
             TaskCompletionSource source2, f request, int kind) {
        this.a = connection;
        this.b = source;
        this.c = request;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 2) {
            ((f) c).run();
            return;
        }
        PendingIntent flow = null;
        if (e.availability == 2) {
            // the update flow opens the app's store page
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c));
            flow = PendingIntent.getActivity(((j) a).c, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        }
        b.setResult(new AppUpdateInfo(e.availability, flow));
    }
}

// Stand-in for Play Core's review result receiver: the review dialog's answer completes the task.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c extends ResultReceiver {
    public final TaskCompletionSource<Void> a;

    public c(Handler handler, TaskCompletionSource<Void> source) {
        super(handler);
        this.a = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.setResult(null);
    }
}

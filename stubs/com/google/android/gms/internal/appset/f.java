/*
 * Stand-in for Play services' app set id callback binder (not served).
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f extends Binder {
    public f(TaskCompletionSource source) {
    }
}

// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task): only the members the
// app calls. Listeners run on the main thread, as with the real default executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    // No task is ever canceled here.
    public boolean isCanceled() {
        return false;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException around its exception here, while Play
            // services throws RuntimeExecutionException, a subclass of RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            if (!isSuccessful()) {
                source.setException(exception);
                return;
            }
            try {
                continuation.then(result).addOnCompleteListener(next -> {
                    if (next.isSuccessful()) {
                        source.setResult(next.getResult());
                    } else {
                        source.setException(next.getException());
                    }
                });
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    synchronized boolean complete(TResult value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable listener : pending) {
            main.post(listener);
        }
        pending.clear();
        return true;
    }

    private synchronized void whenComplete(Runnable listener) {
        if (complete) {
            new Handler(Looper.getMainLooper()).post(listener);
        } else {
            pending.add(listener);
        }
    }
}

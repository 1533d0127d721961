/*
 * Runs tasks on a pool of eight threads. After a task finishes, any failure, whether thrown or
 * captured inside a Future, goes to the crash reporter.
 */
package com.unity3d.mediation.executorservice;

import androidx.arch.core.executor.MediationThreadFactory;
import androidx.core.provider.LoadLimitAndCrashService;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed-size {@link ThreadPoolExecutor} that passes failures of executed tasks to an error handler.
 */
public final class ErrorReportingThreadPool extends ThreadPoolExecutor {

    public final LoadLimitAndCrashService errorHandler;

    public ErrorReportingThreadPool(LoadLimitAndCrashService diagnosticsService) {
        // Core and maximum size are both 8 and the queue is unbounded, so extra tasks wait instead
        // of being rejected.
        super(8, 8, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new MediationThreadFactory(1));
        this.errorHandler = diagnosticsService;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Tasks sent through submit() catch their own exceptions, so t is null here and the
        // failure is read back by calling get() on the finished Future.
        if (t == null && r instanceof Future<?>) {
            try {
                Future<?> future = (Future<?>) r;
                future.get();
            } catch (CancellationException ce) {
                t = ce;
            } catch (ExecutionException ee) {
                t = ee.getCause();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            errorHandler.reportCrash(t);
        }
    }
}

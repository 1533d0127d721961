// Stand-in for the relocated thread factory (not WorkManager's) that the cached executor of
// ResponseHandler kind 17 is built with: plain threads.
package androidx.work;

import java.util.concurrent.ThreadFactory;

public class c implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}

package androidx.arch.core.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the mediation thread pool (R8 put it in this package; not the arch
 * library's). They are daemon threads, so an idle pool keeps no process alive.
 */
public final class MediationThreadFactory implements ThreadFactory {
    /**
     * One counter is shared by all threads of this factory, so names start at 1 and never repeat.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    /**
     * kind is not used.
     */
    public MediationThreadFactory(int kind) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "UnityMediation-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}

package androidx.arch.core.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the mediation thread pool (R8 put it in this package; not the arch
 * library's). They are daemon threads, so an idle pool keeps no process alive.
 */
public final class c implements ThreadFactory {
    public final AtomicInteger a = new AtomicInteger();

    public c(int kind) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "UnityMediation-" + a.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}

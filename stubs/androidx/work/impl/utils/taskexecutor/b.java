// Stand-in for the relocated executor wrapper (R8 put it in this package; not WorkManager's) that
// the merged datatransport provider builds around a single-thread executor.
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public final class b {
    public b(Executor executor, int kind) {
    }
}

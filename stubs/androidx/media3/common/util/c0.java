// Stand-in for the minified name androidx.media3.common.util.c0: the thread factory
// that CoroutineDispatchers builds its executor with, numbering its threads by the counter that it
// is handed. The threads are daemons, so the SDK's idle executor keeps no process alive.
package androidx.media3.common.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class c0 implements ThreadFactory {
    private final AtomicInteger counter;

    public c0(AtomicInteger counter) {
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "executor-" + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}

/*
 * A ThreadPoolExecutor that can be used as an AutoCloseable: close shuts the pool down and blocks
 * until it terminates. The mode field only records which constructor built the pool, and both
 * branches of close run the same steps. A shared volatile instance field is also declared here.
 */
package io.bidmachine;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BoundedExecutor extends ThreadPoolExecutor implements AutoCloseable {

    /**
     * Set to 1 when a ThreadFactory was supplied and 0 otherwise. Only close reads it.
     */
    public final int mode;

        public BoundedExecutor(int n1, int n2, long time, TimeUnit unit, BlockingQueue queue, ThreadFactory factory) {
            super(n1, n2, time, unit, queue, factory);
            this.mode = 1;
        }
    
        public BoundedExecutor(int n, int n2, long time, TimeUnit unit, BlockingQueue queue) {
            super(n, n2, time, unit, queue);
            this.mode = 0;
        }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0:
                if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                    // An already terminated pool returns at once without calling shutdown.
                    boolean terminated = isTerminated();
                    if (!terminated) {
                        shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until termination. The first interrupt escalates
                        // to shutdownNow; later interrupts are ignored and the loop keeps waiting.
                        while (!terminated) {
                            try {
                                terminated = awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // awaitTermination clears the interrupt status when it throws, so the
                        // status is set again before returning and the caller can still see it.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same sequence as mode 0.
                if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                    boolean terminated = isTerminated();
                    if (!terminated) {
                        shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * A volatile field, so a value written by one thread is visible to others.
     */
    public static volatile BoundedExecutor instance;
}

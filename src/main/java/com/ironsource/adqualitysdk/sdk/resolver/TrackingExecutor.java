/*
 * Wraps another ThreadPoolExecutor so that each task passed to execute is first handed to an
 * AmazonAdClassResolver, along with the session and a decoded string, and only then run by this
 * pool. The constructor copies the other pool's core size, maximum size and keep-alive time, and
 * it reuses that pool's work queue object, so both pools take tasks from one queue. The static
 * seed and counter fields are stepped by getSelf and execute. The decoding shares DecodeState's
 * static fields and runs under DecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.explorestack.protobuf.w3;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingExecutor extends ThreadPoolExecutor implements EventPayload, AutoCloseable {
    public static int counter;
    public static int seed;
    /**
     * Byte table that execute's decoder reads backwards; when axisFromString reports an unknown
     * axis, its first entry also sets the decoded length.
     */
    public static final byte[] encoded = {-24, -15, -1, 18, -2, -19, 19, 55, -55, 2, -6, -13, 4, 13, 18, -31, 3, -5, -1, 18,
            -2, -19, 51, 3, -18};
    public final AmazonAdClassResolver resolver;
    public final EventSession eventSession;

    /**
     * The thread factory and rejection handler are not copied, so this pool uses
     * ThreadPoolExecutor's defaults; a keep-alive below one millisecond truncates to zero.
     */
    public TrackingExecutor(AmazonAdClassResolver amazonAdClassResolver, ThreadPoolExecutor threadPoolExecutor, EventSession eventSession) {
        super(threadPoolExecutor.getCorePoolSize(), threadPoolExecutor.getMaximumPoolSize(), threadPoolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, threadPoolExecutor.getQueue());

        this.eventSession = eventSession;
        resolver = amazonAdClassResolver;
    }

    @Override
    public final Object getSelf() {
        int i = seed + 15;
        int i1 = i % 128;
        counter = i1;
        if (i % 2 != 0) {
            i1 += 23;
            counter = ((seed = i1 % 128) + 57) % 128;
            throw null;
        }
        i1 += 23;
        counter = ((seed = i1 % 128) + 57) % 128;
        return this;
    }

    /**
     * Shuts the pool down and waits for termination in one-day slices. The first interrupt
     * escalates to shutdownNow, the wait then continues, and the thread's interrupt flag is set
     * again before the method returns.
     */
    @Override
    public final void close() {
        if (this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                while (!isTerminated) {
                    try {
                        isTerminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * The decoder runs under DecodeState.lock because it keeps its progress in shared static
     * fields. The resolver receives the interned string and the task before the task is queued
     * here, so an exception from submit keeps the task from running in this pool.
     */
    @Override
    public final void execute(Runnable runnable) {
        counter = (seed + 121) % 128;
        AmazonAdClassResolver amazonAdClassResolver = resolver;
        EventSession eventSession = this.eventSession;
        short measureSpec = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int pidBits = android.os.Process.myPid() >> 22;
        int length = MotionEvent.axisFromString("");
        int touchSlopBits = ViewConfiguration.getTouchSlop() >> 8;
        int start = -599866889 - touchSlopBits;
        byte mask = (byte) Color.alpha(0);
        String decoded;
        // Decodes the string handed to the resolver together with the task
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int unknownAxis;
            if (length == -1) {
                unknownAxis = 1;
            } else {
                unknownAxis = 0;
            }
            if (unknownAxis != 0) {
                length = (byte) (encoded[0 - touchSlopBits] + 49);
            }
            if (length > 0) {
                DecodeState.index = w3.f(start, length, -599866887, unknownAxis);
                DecodeState.mask = mask;
                pidBits += 84;
                sb.append(DecodeState.current = (char) pidBits);
                DecodeState.previous = DecodeState.current;
                DecodeState.position = 1;
                while (DecodeState.position < length) {
                    byte value = encoded[DecodeState.index--];
                    // Each character is the previous one plus the table byte, offset by
                    // measureSpec and XORed with the mask; the first character comes from pidBits
                    // alone.
                    sb.append(DecodeState.current = (char) (DecodeState.previous + ((byte) (value + measureSpec) ^ DecodeState.mask)));
                    DecodeState.previous = DecodeState.current;
                    DecodeState.position++;
                }
            }
            decoded = sb.toString();
        }
        amazonAdClassResolver.submit(this, eventSession, decoded.intern(), runnable);
        super.execute(runnable);
        seed = (counter + 75) % 128;
    }

    static {
        seed = 1;
    }
}

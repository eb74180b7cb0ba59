package com.cyleren;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One timed throughput phase that several transfer threads share: n the barrier they start
 * together on, v set by the first thread to start the clock at i, bytes the bytes moved. f tells
 * that the phase's time is up, i(direction) that its byte limit is reached; h records the result,
 * s (run on timer q) and a end the phase once (d is then set, so the threads stop); k is called by
 * each thread that ends on its own, the last one ends the phase. d(name, attributes) and c(error)
 * keep the phase's log.
 */
public class p5 {
    public final long durationMs;
    public final long byteLimit;
    public CyclicBarrier n;
    public final AtomicBoolean v = new AtomicBoolean(false);
    public volatile long i;
    public final AtomicLong bytes = new AtomicLong();
    public Timer q;
    public TimerTask s;
    public volatile boolean d;
    public long resultElapsed;
    public long resultBytes;
    public final List<LogEvent> events = new ArrayList<>();
    public final List<Exception> errors = new ArrayList<>();
    private final AtomicInteger running;

    public p5(int threads, long durationMs, long byteLimit) {
        this.durationMs = durationMs;
        this.byteLimit = byteLimit;
        this.n = new CyclicBarrier(threads);
        this.running = new AtomicInteger(threads);
        this.s = new TimerTask() {
            @Override
            public void run() {
                a(null);
            }
        };
    }

    public void d(String name, sk[] attributes) {
        synchronized (events) {
            events.add(new LogEvent(name, attributes, SystemClock.elapsedRealtime(), 0));
        }
    }

    public void c(Exception error) {
        synchronized (events) {
            errors.add(error);
            events.add(new LogEvent(error.toString(), null, SystemClock.elapsedRealtime(), 1));
        }
    }

    /** The phase's time is up (the clock has started and more than durationMs went by). */
    public boolean f(TransferDirection direction) {
        return i > 0L && SystemClock.elapsedRealtime() - i >= durationMs;
    }

    /** The byte limit is reached; a limit of 0 or below is none. */
    public boolean i(TransferDirection direction) {
        return byteLimit > 0L && bytes.get() >= byteLimit;
    }

    /** Records the elapsed time and the bytes moved so far. */
    public synchronized void h() {
        resultElapsed = i > 0L ? SystemClock.elapsedRealtime() - i : 0L;
        resultBytes = bytes.get();
    }

    public void k() {
        if (running.decrementAndGet() <= 0) {
            a(null);
        }
    }

    /**
     * Ends the phase once: records the result (unless a stop already did) and stops the threads.
     * The direction is the caller's (null from the phase's own timer and its last thread).
     */
    public synchronized void a(TransferDirection direction) {
        if (d) {
            return;
        }
        d = true;
        if (resultElapsed == 0L) {
            h();
        }
        Timer timer = q;
        if (timer != null) {
            timer.cancel();
        }
        d("STOP", null);
    }
}

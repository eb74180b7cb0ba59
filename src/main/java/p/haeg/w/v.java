package p.haeg.w;

import p.haeg.ads.Logger;

/**
 * The engine's task callbacks: a task run on its queue (b), an interrupted wait (a), an event of
 * its background work (c); the static handlers are what those callbacks fall back to.
 */
public final class v {
    private v() {
    }

    public interface a {
        void a(InterruptedException e);
    }

    public interface b extends Runnable {
    }

    public interface c {
        void a(t event);
    }

    /** The delay the engine's g5.a callback answers: the one asked for, never below zero. */
    public static long a(long value) {
        return Math.max(0L, value);
    }

    /** An interrupted wait keeps the thread's interrupt flag. */
    public static void a(InterruptedException e) {
        Thread.currentThread().interrupt();
    }

    public static void a(t event) {
        Logger.debug("engine event " + event.name);
    }
}

package io.reactivex.internal.util;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods for handling exceptions atomically, composing and wrapping.
 */
public abstract class d {

    /**
     * The sentinel when terminal error has been reported.
     */
    public static final c a = new c("No further exceptions");

    /**
     * Atomically adds the Throwable to the container if the container hasn't been terminated yet.
     * @param container the target container for the exception
     * @param e the exception to store
     * @return true if successful, false if the container has been terminated
     */
    public static boolean a(AtomicReference container, Throwable e) {
        // Retries until the compare-and-set wins, so a racing add or terminate is never
        // overwritten.
        for (;;) {
            Throwable current = (Throwable) container.get();
            // Once terminated, the exception is dropped and the caller learns of it only through
            // false.
            if (current == a) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = e;
            } else {
                // A second or later error is folded together with the earlier ones, so none is
                // lost.
                update = new CompositeException(current, e);
            }
            if (container.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Atomically terminates the container if it hasn't been terminated yet.
     * @param container the target container for the exception
     * @return the previous (non-terminal) exception held or the sentinel if the container has been terminated already
     */
    public static Throwable b(AtomicReference container) {
        Throwable current = (Throwable) container.get();
        if (current != a) {
            // getAndSet, not set, so an error added after the check above is still returned to
            // this caller.
            return (Throwable) container.getAndSet(a);
        }
        return current;
    }

    /**
     * Rethrows Errors, returns RuntimeExceptions as they are and wraps other Throwables into RuntimeException.
     * @param error the Throwable to rethrow or wrap
     */
    public static RuntimeException c(Throwable error) {
        // Errors are thrown here, never returned; the return value only covers the other two
        // cases.
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}

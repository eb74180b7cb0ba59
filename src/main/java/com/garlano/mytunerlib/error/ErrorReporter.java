/*
 * Turns throwables into ErrorEvents for the replaceable delegate sink, skipping a throwable
 * identical to the last one dispatched. Cancellation exceptions are rethrown instead of reported,
 * and timeouts are reported first. reportAndRethrow also asks reporter to classify the throwable.
 * A true answer marks it as lastFatal, dispatches it and rethrows it, and a later call with that
 * same throwable returns at once.
 */
package com.garlano.mytunerlib.error;

import com.garlano.mytunerlib.reporting.ErrorEvent;
import com.garlano.mytunerlib.common.error.ErrorPredicate;
import com.ironsource.adqualitysdk.sdk.i.sf;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.TimeoutCancellationException;

public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();
    public static volatile ErrorPredicate reporter = new io.valnetra.c(26);
    public static volatile ErrorSink delegate = new sf();
    public static final ThreadLocal threadFlag = new ThreadLocal();
    public static volatile WeakReference lastWeakRef;
    public static volatile Throwable lastFatal;

    public static void reportThrowable(Throwable th) {
        // Rethrown so that coroutine cancellation keeps propagating. TimeoutCancellationException
        // is itself a CancellationException, hence the inner check.
        if (th instanceof CancellationException) {
            if (th instanceof TimeoutCancellationException) {
                dispatchEvent(new ErrorEvent(th, false, false));
            }
            throw (CancellationException) th;
        }
        ThreadLocal threadLocal = threadFlag;
        if (((String) threadLocal.get()) != null) {
            threadLocal.remove();
        }
        dispatchEvent(new ErrorEvent(th, false, false));
    }

    public static void dispatchEvent(ErrorEvent errorEvent) {
        WeakReference weakReference = lastWeakRef;
        // Only the immediately previous throwable is remembered, compared by reference: A, A
        // dispatches once, while A, B, A dispatches three times. The weak reference leaves the
        // throwable collectable.
        if (errorEvent.throwable == (weakReference != null ? (Throwable) weakReference.get() : null)) {
            return;
        }
        delegate.onError(errorEvent);
        // Set after onError, so if the sink throws, the same throwable is dispatched again next
        // time.
        lastWeakRef = new WeakReference(errorEvent.throwable);
    }

    public static void reportAndRethrow(Throwable th) {
        if (th == lastFatal) {
            return;
        }
        if (th instanceof CancellationException) {
            if (th instanceof TimeoutCancellationException) {
                dispatchEvent(new ErrorEvent(th, false, false));
            }
            throw (CancellationException) th;
        }
        boolean isRetryable = reporter.r(th);
        ThreadLocal threadLocal = threadFlag;
        if (((String) threadLocal.get()) != null) {
            threadLocal.remove();
        }
        ErrorEvent errorEvent = new ErrorEvent(th, isRetryable, isRetryable);
        if (isRetryable) {
            lastFatal = th;
            dispatchEvent(errorEvent);
            // sneakyThrow never returns, and this throw lets the compiler see that the path ends
            // here.
            throw sneakyThrow(th);
        }
        dispatchEvent(errorEvent);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Checked exception that only wraps another throwable as its cause.
 */
package com.garlano.mytunerlib.cache3;

public final class ReflectionWrapperException extends ReflectiveOperationException {
    public ReflectionWrapperException(Throwable th) {
        super(th);
    }
}

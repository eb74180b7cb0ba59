/*
 * Wraps a failure for the error callbacks; its text is the toString of the cause.
 */
package io.bidmachine.util.network;

import androidx.annotation.NonNull;

public final class ThrowableWrapper {

    @NonNull
    public final Throwable cause;

    public ThrowableWrapper(@NonNull Throwable cause) {
        this.cause = cause;
    }

    @NonNull
    @Override
    public final String toString() {
        return cause.toString();
    }
}

// Stand-in for the minified name io.reactivex.internal.util.c: the sentinel throwable that
// io.reactivex.internal.util.d stores once its error container is terminated (it needs no stack
// trace).
package io.reactivex.internal.util;

public final class c extends Throwable {
    public c(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}

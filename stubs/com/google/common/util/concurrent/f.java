// Stand-in for the minified name com.google.common.util.concurrent.f: rethrows the errors that
// must not be caught (as the Rx-style callers expect before they wrap a failure).
package com.google.common.util.concurrent;

public final class f {
    private f() {
    }

    /** Throws the throwable again when it is fatal (a VirtualMachineError, ThreadDeath or LinkageError). */
    @SuppressWarnings("deprecation")
    public static void G(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}

/*
 * Holds an empty reference slot and a coroutine mutex, and runs a block by wrapping it in a z task
 * tied to this object, then handing that task and the caller's continuation to a coroutine helper.
 */
package androidx.compose.animation.core;

import java.util.concurrent.atomic.AtomicReference;

public final class a0 {
    public final AtomicReference a = new AtomicReference(null);
    public final kotlinx.coroutines.sync.g b = kotlinx.coroutines.sync.h.a();

    public static Object a(a0 mutex, kotlin.jvm.functions.l block, kotlin.coroutines.f continuation) {
        // getClass() throws NullPointerException for a null mutex before any coroutine work
        // starts.
        mutex.getClass();
        return kotlinx.coroutines.e0.o(new z(mutex, block, null), continuation);
    }
}

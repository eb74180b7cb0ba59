/*
 * Copies four coroutine dispatcher references into static fields once, at class load.
 */
package com.garlano.ituner.media.service2;

public abstract class DispatcherHolder {
    public static final kotlinx.coroutines.scheduling.e dispatcher;
    public static final kotlinx.coroutines.scheduling.d defaultDispatcher;
    public static final kotlinx.coroutines.android.b immediateMainDispatcher;
    public static final kotlinx.coroutines.android.b mainDispatcher;

    static {
        dispatcher = kotlinx.coroutines.p0.a;
        mainDispatcher = kotlinx.coroutines.internal.n.a;
        defaultDispatcher = kotlinx.coroutines.scheduling.d.c;
        // Must follow the mainDispatcher assignment, because it reads mainDispatcher.f, which
        // would dereference null if run first.
        immediateMainDispatcher = mainDispatcher.f;
    }
}

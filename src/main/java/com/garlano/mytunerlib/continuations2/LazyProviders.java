/*
 * Builds three shared s instances once, in the static initializer, from LazyProvider constants;
 * getPreferences returns the first one's getValue result cast to CoroutineScopeHolder, throwing
 * ClassCastException on any other type.
 */
package com.garlano.mytunerlib.continuations2;

import com.garlano.mytunerlib.net.coroutines.CoroutineScopeHolder;
import com.garlano.mytunerlib.bluetooth.LazyProvider;

import kotlin.s;

public abstract class LazyProviders {
    public static final s preferencesProvider;
    public static final s modeProvider;
    public static final s fallbackProvider;

    public static final CoroutineScopeHolder getPreferences() {
        return (CoroutineScopeHolder)preferencesProvider.getValue();
    }

    static {
        preferencesProvider = new s(LazyProvider.DEFAULT_SCOPE_RETRY);
        modeProvider = new s(LazyProvider.IO_SCOPE);
        fallbackProvider = new s(LazyProvider.DEFAULT_SCOPE);
    }
}

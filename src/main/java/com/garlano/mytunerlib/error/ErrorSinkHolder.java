/*
 * Builds one s from LazyProvider.CLOCK_OFFSET during class initialisation and exposes it through a
 * static final field.
 */
package com.garlano.mytunerlib.error;

import com.garlano.mytunerlib.bluetooth.LazyProvider;

import kotlin.s;

public abstract class ErrorSinkHolder {
    public static final s lazyDefault;

    static {
        LazyProvider provider = LazyProvider.CLOCK_OFFSET;

        lazyDefault = new s(provider);
    }
}

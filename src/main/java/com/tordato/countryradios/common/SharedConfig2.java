/*
 * Builds one public static value during class initialization by wrapping a fixed initializer
 * object.
 */
package com.tordato.countryradios.common;

import androidx.compose.runtime.i0;

import kotlin.s;

public final class SharedConfig2 {
    public static final s lazyConfig;

    static {
        i0 initializer = new i0(29);
        lazyConfig = new s(initializer);
    }
}

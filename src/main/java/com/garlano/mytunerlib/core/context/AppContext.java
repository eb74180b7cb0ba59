/*
 * Keeps a process-wide volatile Context, null until assigned, beside a static holder built from
 * LazyProvider.ENCRYPTED_CONFIG.
 */
package com.garlano.mytunerlib.core.context;

import android.content.Context;

import com.garlano.mytunerlib.bluetooth.LazyProvider;

import kotlin.s;

public abstract class AppContext {

    public static volatile Context appContext = null;

    public static final s contextHolder = new s(LazyProvider.ENCRYPTED_CONFIG);
}

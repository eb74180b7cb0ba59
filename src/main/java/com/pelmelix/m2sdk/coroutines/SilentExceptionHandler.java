/*
 * Coroutine exception handler that absorbs uncaught coroutine failures without logging them;
 * CoroutineDispatchers installs it on errorScope.
 */
package com.pelmelix.m2sdk.coroutines;

import io.bidmachine.a1;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.a0;

public final class SilentExceptionHandler extends kotlin.coroutines.a implements CoroutineExceptionHandler {
    public SilentExceptionHandler(a0 handlerKey) {
        super(handlerKey);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Calls a1.y on the throwable and discards the result.
        a1.y(throwable);
    }
}

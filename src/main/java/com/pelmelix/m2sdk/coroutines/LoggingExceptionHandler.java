/*
 * Coroutine exception handler that reports each uncaught coroutine failure to M2SDKLogger.logError
 * under the tag "CoroutineScope".
 */
package com.pelmelix.m2sdk.coroutines;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import io.bidmachine.a1;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.a0;

public final class LoggingExceptionHandler extends kotlin.coroutines.a implements CoroutineExceptionHandler {

    public LoggingExceptionHandler(a0 handlerKey) {
        super(handlerKey);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Passes the text from a1.y as the message, together with the throwable itself and the
        // flag true.
        M2SDKLogger.Companion.logError("CoroutineScope", a1.y(throwable), throwable, true);
    }
}

package io.cloudx.sdk.internal.util

import android.os.Handler
import android.os.Looper

import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scopes use a SupervisorJob, so one failing child does not cancel the other coroutines in the
 * scope.
 */
internal object ThreadUtils {
    // Cached dispatcher references to avoid re-resolution on every coroutine
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /** Use for callback-return boundaries where synchronous delivery is required. */
    val mainImmediateDispatcher: CoroutineDispatcher by lazy { Dispatchers.Main.immediate }

    // IO dispatcher for file I/O, database, and heavy computation operations
    val IODispatcher: CoroutineDispatcher = Dispatchers.IO

    // Cached Handler for main thread operations - lazy initialization to avoid creating if unused
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Creates an IO-bound CoroutineScope with exception handling.
     * Use for file I/O, database operations, network calls, and heavy computations.
     */
    fun createIOScope(tag: String): CoroutineScope = createScope(tag, IODispatcher)

    /**
     * Creates a Main-thread CoroutineScope with exception handling.
     * Use for UI updates, view manipulation, and lifecycle-bound operations.
     * For callback-return boundaries where synchronous delivery matters, inject
     * [mainImmediateDispatcher] instead via [createScope].
     */
    fun createMainScope(tag: String): CoroutineScope = createScope(tag, mainDispatcher)

    /**
     * Creates a Main-thread CoroutineScope that continues synchronously when already on main.
     */
    fun createMainImmediateScope(tag: String): CoroutineScope = createScope(tag, mainImmediateDispatcher)

    /**
     * Creates a CoroutineScope with the specified dispatcher and exception handling.
     * @param tag Used for error logging
     * @param dispatcher The dispatcher to use (defaults to Main)
     */
    internal fun createScope(tag: String, dispatcher: CoroutineDispatcher = mainDispatcher): CoroutineScope =
        CoroutineScope(
            SupervisorJob() + dispatcher + object :
                AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                // Logs the exception and reports it to telemetry if the SDK instance exists.
                // Errors from reporting are swallowed, so the handler never throws.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    CXLogger.e(tag, "Uncaught coroutine exception", exception)
                    // Track the exception via telemetry
                    val message = exception.message ?: exception::class.simpleName
                    val trackingMessage = "Uncaught coroutine exception in $tag: $message"
                    val stackTrace = exception.stackTraceToString()
                    // Report through the SDK's telemetry tracker if the SDK is available; failures are ignored
                    runCatching { CXSdk.instanceOrNull?.sdkContext?.eventTelemetryTracker?.trackError(trackingMessage, stackTrace) }
                }
            }
        )

    /**
     * Executes a block on the main thread using the cached main Handler.
     * If already on the main thread, executes immediately.
     */
    fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs synchronously before this returns. From other threads
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}

package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXLogger

/**
 * A lightweight wrapper around [CXLogger] that adds a fixed component scope,
 * so the component name need not be repeated on every log call.
 *
 * When [adUnitId] is given, every message is prefixed with it.
 *
 * Usage:
 * ```
 * class Foo {
 *     private val log = ScopedLogger("Foo")
 *     fun doWork() {
 *         log.d("starting")
 *         log.i("ready")
 *         log.e("something failed", throwable)
 *     }
 * }
 * ```
 */
internal class ScopedLogger(
    private val component: String,
    private val adUnitId: String? = null,
) : CloudXLogger {

    /**
     * Example: adUnitId "abc" and message "ready" give "[abc] ready". With a null adUnitId the
     * message passes through unchanged.
     */
    private fun format(message: String): String =
        if (adUnitId != null) "[$adUnitId] $message" else message

    /**
     * Each level forwards to the matching CXLogger call under the fixed component tag. Level
     * filtering happens there, not here.
     */
    override fun d(message: String, throwable: Throwable?) {
        CXLogger.d(component, format(message), throwable)
    }

    override fun e(message: String, throwable: Throwable?) {
        CXLogger.e(component, format(message), throwable)
    }

    override fun i(message: String, throwable: Throwable?) {
        CXLogger.i(component, format(message), throwable)
    }

    override fun v(message: String, throwable: Throwable?) {
        CXLogger.v(component, format(message), throwable)
    }

    override fun w(message: String, throwable: Throwable?) {
        CXLogger.w(component, format(message), throwable)
    }
}

package io.cloudx.sdk

/**
 * A logger at the SDK's five levels; [io.cloudx.sdk.internal.CXLogger] hands out the ones in use.
 */
interface CloudXLogger {
    fun v(message: String, throwable: Throwable? = null)
    fun d(message: String, throwable: Throwable? = null)
    fun i(message: String, throwable: Throwable? = null)
    fun w(message: String, throwable: Throwable? = null)
    fun e(message: String, throwable: Throwable? = null)
}

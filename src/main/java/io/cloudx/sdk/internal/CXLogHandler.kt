package io.cloudx.sdk.internal

/**
 * Receives every entry that [CXLogger] logs.
 */
internal fun interface CXLogHandler {
    fun log(entry: CXLogger.LogEntry)
}

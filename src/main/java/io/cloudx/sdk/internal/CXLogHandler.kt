package io.cloudx.sdk.internal

/**
 * Receives every entry that [CXLogger] logs, between [onAdded] and [onRemoved].
 */
internal interface CXLogHandler {
    fun log(entry: CXLogger.LogEntry)

    /** Called when the handler is added to [CXLogger]. */
    fun onAdded() {}

    /** Called when the handler is removed from [CXLogger]. */
    fun onRemoved() {}
}

package com.pelmelix.m2sdk.logger.monitor_stats

/**
 * The events the monitor stats count.
 */
enum class LoggingEvents {
    SDK_FOREGROUND_SESSION,
    SDK_COLLECTION_STARTED
}

package io.cloudx.sdk.internal.telemetry

/**
Configuration for telemetry logging system.

@property maxBufferSize Maximum number of log entries to buffer
@property flushIntervalSeconds Time interval in seconds to periodically flush buffered logs
 */

data class TelemetryLogsConfig(
    val maxBufferSize: Int = 300,          // Maximum number of log entries to keep in the buffer
    val flushIntervalSeconds: Long = 10,  // How often to flush accumulated logs, in seconds
)

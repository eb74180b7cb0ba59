/*
 * Telemetry action whose logging and breadcrumb flags are set per instance, with a fixed
 * video_streaming category.
 */
package com.renlarix.sdk.telemetry

data class VideoStreamingEvent(
    override val message: String,
    override val logExtraMessage: String,
    override val enabledBreadcrumbSending: Boolean,
    override val includeInLogsPrinting: Boolean,
    override val includeImplicitParamsInLogs: Boolean,
) : TelemetryActionType {
    override val category: String = "video_streaming"
}

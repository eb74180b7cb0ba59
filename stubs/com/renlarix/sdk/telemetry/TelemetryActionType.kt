// Stand-in for the RenlaRix SDK's telemetry event type, held by no source file:
// the fields VideoStreamingEvent gives.
package com.renlarix.sdk.telemetry

interface TelemetryActionType {
    val message: String
    val logExtraMessage: String
    val enabledBreadcrumbSending: Boolean
    val includeInLogsPrinting: Boolean
    val includeImplicitParamsInLogs: Boolean
    val category: String
}

package io.cloudx.sdk.internal.httpclient

/**
 * Read from a call's request tag by MetricsEventListener; calls without this tag produce no
 * telemetry.
 */
internal enum class CXRequestType {
    /** Call to CloudX remote configuration service; used at SDK initialization. */
    CONFIG,

    /** Call to CloudX bid request endpoint. */
    BID,

    /** Call to CloudX arbiter winner auction endpoint. */
    ARBITER,
}

package io.cloudx.sdk.internal.telemetry

/**
 * Why a bid did not become the shown ad; [code] is what the loss event sends.
 */
enum class LossReason(val code: Int) {
    LOST_TO_HIGHER_BID(1),
    ADAPTER_LOAD_FAILED(2),
    ADAPTER_LOAD_TIMEOUT(3),
}

/*
 * Holds one optional URL per telemetry event kind. The create factory fills every slot from the
 * matching Config field, so each event type can be posted to its own endpoint or skipped when its
 * URL is absent.
 */
package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.internal.config.Config

data class EventTelemetryEndpoints(
    val init: String?,
    val bidReq: String?,
    val loadSuccess: String?,
    val loss: String?,
    val impression: String?,
    val click: String?,
    val reward: String?,
    val error: String?,
    val adRevenue: String?,
) {
    companion object {
        /**
         * Each field is copied one to one with no defaults, so a null Config URL stays null here,
         * while post needs a non-null String.
         */
        fun create(config: Config): EventTelemetryEndpoints {
            return EventTelemetryEndpoints(
                init = config.sdkInitEndpointUrl,
                bidReq = config.sdkBidReqEndpointUrl,
                loadSuccess = config.sdkLoadSuccessEndpointUrl,
                loss = config.sdkLossEndpointUrl,
                impression = config.sdkImpressionEndpointUrl,
                click = config.sdkClickEndpointUrl,
                reward = config.sdkRewardEndpointUrl,
                error = config.sdkErrorEndpointUrl,
                adRevenue = config.sdkAdRevenueEndpointUrl,
            )
        }
    }
}

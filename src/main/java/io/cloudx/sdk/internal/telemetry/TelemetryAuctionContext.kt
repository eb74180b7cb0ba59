/*
 * Identifies the auction, ad unit and network that a telemetry event belongs to, and writes them
 * into a JSON object.
 */
package io.cloudx.sdk.internal.telemetry

import org.json.JSONObject

/**
 * Which auction, ad unit and network a telemetry event belongs to.
 */
data class TelemetryAuctionContext(
    val auctionId: String,
    val adUnitId: String,
    val adFormat: String,
    val adUnitName: String? = null,
    val networkName: String? = null,
    val placement: String? = null,
    val customData: String? = null,
) {
    /**
     * The three ids are always written. Each optional field is added only when non-null, so an
     * absent value leaves no key rather than a JSON null.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("auctionId", auctionId)
        put("adUnitId", adUnitId)
        put("adFormat", adFormat)
        adUnitName?.let { put("adUnitName", it) }
        networkName?.let { put("networkName", it) }
        placement?.let { put("placement", it) }
        customData?.let { put("customData", it) }
    }
}

/*
 * Converts SDK ad formats to slot formats and converts fill entries to JSON for the bid request
 * extras.
 */
@file:JvmName("BidRequestExtrasProviderKt")

package io.cloudx.adapter.googlewaterfall

import io.cloudx.adapter.googlewaterfall.prefetch.FillEntry
import io.cloudx.adapter.googlewaterfall.prefetch.PlacementFormat
import io.cloudx.sdk.CloudXAdFormat
import org.json.JSONArray
import org.json.JSONObject

/** CloudXAdFormat.BANNER / MREC → adapter slot format; null for anything else. */
internal fun CloudXAdFormat.toPlacementFormat(): PlacementFormat? = when (name) {
    "BANNER" -> PlacementFormat.Banner
    "MREC"   -> PlacementFormat.Mrec
    else     -> null
}

/**
 * Probes are always written, possibly as an empty array, while each winner or group name is added
 * only when non-null, so an absent name is left out rather than written as JSON null.
 */
fun FillEntry.toJson(): JSONObject = JSONObject().apply {
    put("adUnitId", adUnitId)
    put("probesTriggered", JSONArray().also { arr -> probesTriggered.forEach { arr.put(it) } })
    winnerSourceName?.let { put("winnerSourceName", it) }
    winnerInstanceName?.let { put("winnerInstanceName", it) }
    mediationGroupName?.let { put("mediationGroupName", it) }
}

package io.cloudx.adapter.pangle

import android.os.Bundle
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

// The Pangle adapter's helpers, written from their callers (no source file holds them).

/** Pangle's app id in the network's init data. */
internal val Bundle.pangleAppId: String?
    get() = getString("appID")

/** The Pangle placement id the init data names for each CloudX ad unit id ("placements"). */
internal fun Bundle.getPanglePlacements(): Map<String, String> {
    val placements = getBundle("placements") ?: return emptyMap()
    return placements.keySet().mapNotNull { adUnitId -> placements.getString(adUnitId)?.let { adUnitId to it } }.toMap()
}

/** The bid's Pangle placement id, or else the one the init data named for [adUnitId]. */
internal fun resolvePlacementId(serverExtras: Bundle, adUnitId: String): String? =
    serverExtras.getString("placement_id")?.takeIf { it.isNotEmpty() } ?: PanglePlacements.map[adUnitId]

/** A Pangle load error (its code and message) as a CloudX error: 20001 is Pangle's no fill. */
internal fun Int.toPangleCloudXError(message: String?): CloudXError {
    val code = if (this == 20001) CloudXErrorCode.ADAPTER_NO_FILL else CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    return code.toCloudXError("[Pangle] code=$this, message=$message")
}

/*
 * Converts between arbiter JSON and the SDK's bid and response models. Parsing needs "platform"
 * and "bidId", treats "extras" as an optional string map, and turns any error into a logged
 * NETWORK_INVALID_RESPONSE failure. Serialization writes the common bid fields and then fields for
 * the concrete bid type. toJsonArray feeds request building.
 */
package io.cloudx.sdk.internal.arbiter

import io.cloudx.sdk.CloudXArbiterBid
import io.cloudx.sdk.CloudXArbiterPlatform
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.LevelPlayBid
import io.cloudx.sdk.PubMaticBid
import io.cloudx.sdk.internal.CXArbiterBid
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serialization and deserialization helpers for arbiter payloads.
 */

internal fun jsonToArbiterResponse(json: String): CXResult<ArbiterResponse> = try {
	// getString throws when "platform" or "bidId" is absent, so either one missing fails the whole
	// parse, while a missing "extras" yields an empty map.
	val root = JSONObject(json)
	ArbiterResponse(
		platform = arbiterPlatformFromName(root.getString("platform")),

		bidId = root.getString("bidId"),

		extras = root.optJSONObject("extras")?.toStringMap() ?: emptyMap(),
	)
		.toSuccess()
} catch (ex: Exception) {
	CXLogger.e("ArbiterJson", "Failed to parse arbiter response JSON", ex)
	CloudXErrorCode.NETWORK_INVALID_RESPONSE.toFailure(cause = ex)
}

internal fun CloudXArbiterBid.toJson(): JSONObject {
	val json = JSONObject()
	json.put("bidId", id)
	json.put("platform", platform.name)

	if (extras.isNotEmpty()) {
		json.put("extras", JSONObject(extras))
	}

	// CXArbiterBid returns early, so it never reaches the LevelPlayBid or PubMaticBid branches;
	// empty or blank payloads are left out.
	if (this is CXArbiterBid) {
		json.put("adUnitId", adUnitId)
		json.put("networkName", networkName)
		networkPlacement?.let { json.put("networkPlacement", it) }
		json.put("revenue", revenue)
		auctionPayload.takeIf { it.isNotEmpty() }?.let { json.put("auctionPayload", it) }
		bidPayload.takeIf { it.isNotEmpty() }?.let { json.put("bidPayload", it) }
		arbiterAuctionPayload?.takeIf { it.isNotBlank() }?.let { json.put("arbiterAuctionPayload", it) }
		arbiterBidPayload?.takeIf { it.isNotBlank() }?.let { json.put("arbiterBidPayload", it) }
		return json
	}

	// Bid types matched by neither branch carry only bidId, platform and extras.
	when (this) {
		is LevelPlayBid -> {
			json.put("networkName", networkName)
			json.put("revenue", revenue)
			json.put("precision", precision)
		}

		is PubMaticBid -> {
			json.put("price", price)
			partnerName?.let { json.put("partnerName", it) }
		}
	}

	return json
}

internal fun Iterable<CloudXArbiterBid>.toJsonArray(): JSONArray = JSONArray().apply {
	for (bid in this@toJsonArray) {
		put(bid.toJson())
	}
}

/**
 * A value that getString cannot return throws here, which jsonToArbiterResponse turns into a
 * failure.
 */
private fun JSONObject.toStringMap(): Map<String, String> {
	return buildMap {
		for (key in keys()) {
			put(key, getString(key))
		}
	}
}

/**
 * Matching ignores case, so "levelplay" gives LEVELPLAY. An unknown name gives an anonymous
 * platform that keeps the original spelling, so "Foo" stays "Foo".
 */
private fun arbiterPlatformFromName(platformName: String): CloudXArbiterPlatform {
	val normalizedName = platformName.uppercase()
	return when (normalizedName) {
		CloudXArbiterPlatform.CLOUDX.name -> CloudXArbiterPlatform.CLOUDX
		CloudXArbiterPlatform.LEVELPLAY.name -> CloudXArbiterPlatform.LEVELPLAY
		CloudXArbiterPlatform.PUBMATIC.name -> CloudXArbiterPlatform.PUBMATIC
		CloudXArbiterPlatform.NONE.name -> CloudXArbiterPlatform.NONE
		else -> object : CloudXArbiterPlatform() {
			override val name: String = platformName
		}
	}
}

/*
 * Builds the arbiter request body from the given id, the config payload token, a fresh SDK block
 * taken from the provider on each call, and the configured bids serialized as a JSON array.
 */
package io.cloudx.sdk.internal.arbiter

import io.cloudx.sdk.CloudXArbiterConfiguration
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import org.json.JSONObject

class ArbiterRequestProvider internal constructor(
	private val sdkBlockProvider: SDKBlockProvider,
	private val configPayloadToken: String,
) {

	suspend fun create(id: String, configuration: CloudXArbiterConfiguration): JSONObject {
		return JSONObject().apply {
			put("id", id)
			put("configPayload", configPayloadToken)
			put("sdk", sdkBlockProvider.create().toJson())
			put("bids", configuration.bids.toJsonArray())
		}
	}
}

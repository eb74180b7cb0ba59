/*
 * Parsed arbiter outcome; a 204 reply yields platform NONE and a null bidId.
 */
package io.cloudx.sdk.internal.arbiter

import io.cloudx.sdk.CloudXArbiterPlatform

internal data class ArbiterResponse(
	val platform: CloudXArbiterPlatform,
	val bidId: String?,
	val extras: Map<String, String>,
)

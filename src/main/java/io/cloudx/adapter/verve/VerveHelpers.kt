package io.cloudx.adapter.verve

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import net.pubnative.lite.sdk.HyBid

// The Verve adapter's helpers, written from their callers (no source file holds them).

/** The HyBid SDK's version, as the adapter reports it. */
internal val sdkVersion: String
    get() = HyBid.getSdkVersion()

/** HyBid's failed loads as CloudX errors: HyBid reports any failed load, no fill too, as one Throwable. */
internal object ErrorMapper {
    fun map(error: Throwable?): CloudXError =
        CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("[Verve] ${error?.message ?: "load failed"}")
}

package io.cloudx.adapter.meta

import android.os.Bundle
import com.facebook.ads.AdError
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

// The Meta adapter's helpers, written from their callers (no source file holds them).

internal fun Bundle.getMetaPlacementId(): String? = getString("placement_id")

/** An absent key reads as false: the reward then needs a completed video. */
internal fun Bundle.shouldAlwaysRewardUser(): Boolean = getBoolean("shouldAlwaysRewardUser", false)

/** A Meta ad error as a CloudX error: Meta's no fill (1001) is CloudX's; the rest are internal errors. */
internal fun AdError?.toCloudXError(): CloudXError {
    val code = if (this?.errorCode == AdError.NO_FILL_ERROR_CODE) CloudXErrorCode.ADAPTER_NO_FILL else CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    return code.toCloudXError("[Meta] code=${this?.errorCode}, message=${this?.errorMessage}")
}

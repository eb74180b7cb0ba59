package io.cloudx.adapter.renlarix

import android.os.Bundle
import com.renlarix.sdk.AdError
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

/**
 * Extension functions for RenlaRix adapter.
 */

/**
 * Extracts the RenlaRix placement ID from server extras.
 */
internal fun Bundle.getRenlaRixPlacementId(): String? = getString("placement_id")

/**
 * Checks if the user should always be rewarded regardless of watch duration.
 * Defaults to false (respect RenlaRix's reward conditions).
 */
internal fun Bundle.shouldAlwaysRewardUser(): Boolean = getBoolean("shouldAlwaysRewardUser", false)

/**
 * Checks if an error indicates a load failure.
 */
internal fun AdError?.isLoadFailure(): Boolean =
    this == AdError.AD_LOAD_ERROR || this == AdError.AD_ALREADY_LOADED

/**
 * Converts RenlaRix AdError to CloudXError.
 */
internal fun AdError?.toCloudXError(): CloudXError {
    // A null error or any unlisted value maps to ADAPTER_INTERNAL_ERROR. For example,
    // AD_ALREADY_RENDERED gives ADAPTER_AD_NOT_READY with "[RenlaRix]
    // error=AD_ALREADY_RENDERED", and null gives "error=null".
    val code = when (this) {
        AdError.AD_LOAD_ERROR, AdError.AD_ALREADY_LOADED -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        AdError.AD_RUNTIME_ERROR, AdError.AD_ALREADY_RENDERED -> CloudXErrorCode.ADAPTER_AD_NOT_READY
        else -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }
    return code.toCloudXError("[RenlaRix] error=${this?.name}")
}

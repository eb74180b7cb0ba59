/*
 * Reads Inneractive adapter settings from the server-extras Bundle and converts Inneractive error
 * codes into CloudX errors. The id getters read plain string keys. The mute helper turns an
 * optional flag into one SDK-wide setting. The error mapping groups the SDK codes into CloudX
 * categories and keeps the original code name in the message.
 */
package io.cloudx.adapter.digitalturbine

import android.os.Bundle

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.toCloudXError

internal fun Bundle.getDigitalTurbineAppId(): String? =
    this.getString("appID")

/**
 * placement_id wins whenever it is non-null, even as an empty string. spot_id is read only when
 * placement_id is absent or not a string.
 */
internal fun Bundle.getDigitalTurbineSpotId(): String? =
    this.getString("placement_id") ?: this.getString("spot_id")

// Returns null when no mute flag was supplied.
internal fun Bundle.getDigitalTurbineIsMuted(): Boolean? =
    if (containsKey("is_muted")) getBoolean("is_muted") else null

/**
 * Muting is applied through InneractiveAdManager, so it affects the whole SDK and not one spot.
 * When the flag is absent, the current setting is left as it is.
 */
internal fun Bundle.applyDigitalTurbineMuteState(
    logger: CloudXLogger,
) {
    getDigitalTurbineIsMuted()?.let { muted ->
        try {
            InneractiveAdManager.setMuteVideo(muted)
        } catch (throwable: Throwable) {
            logger.w("Failed to apply mute state", throwable)
        }
    }
}


internal fun InneractiveErrorCode?.toCloudXError(): CloudXError {
    // The when has no else branch, so as an expression it compiles only while every enum constant
    // is listed. Any added constant needs a branch here.
    val code = when (this) {
        // A null code and UNSPECIFIED both become an internal error.
        null, InneractiveErrorCode.UNSPECIFIED -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        // A TCF consent block is reported as no fill, the same as an empty auction.
        InneractiveErrorCode.NO_FILL,
        InneractiveErrorCode.NATIVE_AD_FAILED_TO_LOAD,
        InneractiveErrorCode.IAB_TCF_PURPOSE_1_DISABLED -> CloudXErrorCode.ADAPTER_NO_FILL
        InneractiveErrorCode.SERVER_INVALID_RESPONSE -> CloudXErrorCode.ADAPTER_BAD_REQUEST
        InneractiveErrorCode.SERVER_INTERNAL_ERROR -> CloudXErrorCode.ADAPTER_SERVER_ERROR
        InneractiveErrorCode.CONNECTION_TIMEOUT,
        InneractiveErrorCode.LOAD_TIMEOUT,
        InneractiveErrorCode.IN_FLIGHT_TIMEOUT -> CloudXErrorCode.ADAPTER_TIMEOUT
        InneractiveErrorCode.CONNECTION_ERROR -> CloudXErrorCode.ADAPTER_NO_CONNECTION
        InneractiveErrorCode.UNKNOWN_APP_ID,
        InneractiveErrorCode.SDK_NOT_INITIALIZED,
        InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
        InneractiveErrorCode.SPOT_DISABLED,
        InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH,
        InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        InneractiveErrorCode.INVALID_INPUT -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
        InneractiveErrorCode.CANCELLED -> CloudXErrorCode.ADAPTER_AD_NOT_READY
        InneractiveErrorCode.NON_SECURE_CONTENT_DETECTED,
        InneractiveErrorCode.UNSUPPORTED_SPOT,
        InneractiveErrorCode.ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED,
        InneractiveErrorCode.NATIVE_ADS_NOT_SUPPORTED_FOR_OS,
        InneractiveErrorCode.SDK_INTERNAL_ERROR -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }
    // Example: LOAD_TIMEOUT becomes ADAPTER_TIMEOUT with the message "[DigitalTurbine]
    // code=LOAD_TIMEOUT". A null code shows as UNSPECIFIED.
    return code.toCloudXError("[DigitalTurbine] code=${this?.name ?: "UNSPECIFIED"}")
}

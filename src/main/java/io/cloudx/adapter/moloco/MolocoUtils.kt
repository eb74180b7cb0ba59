/*
 * Reads Moloco adapter settings from a Bundle and translates Moloco SDK errors into CloudX errors.
 * Each translation picks a CloudX error code for the Moloco error type and builds a message tagged
 * "[Moloco]" that keeps the Moloco type name, numeric code and description.
 */
package io.cloudx.adapter.moloco

import android.os.Bundle

import com.moloco.sdk.publisher.MolocoAdError

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

internal fun Bundle.getMolocoAppKey(): String? = getString("appKey")

internal fun Bundle.getMolocoPlacementId(): String? = getString("placement_id")

/**
 * A missing key reads as false.
 */
internal fun Bundle.shouldAlwaysRewardUser(): Boolean = getBoolean("shouldAlwaysRewardUser", false)

/**
 * The isAdPresentError flag only matters for AD_SHOW_ERROR_NOT_LOADED; every other type maps the
 * same whatever its value.
 */
internal fun MolocoAdError.toCloudXError(isAdPresentError: Boolean = false): CloudXError {
    val code = when (errorType) {
        MolocoAdError.ErrorType.SDK_INIT_ERROR -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
        MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED

        MolocoAdError.ErrorType.SDK_PERSISTENT_HTTP_REQUEST_FAILED_TO_INIT -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE

        MolocoAdError.ErrorType.SDK_INVALID_CONFIGURATION -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        MolocoAdError.ErrorType.AD_LOAD_FAILED -> CloudXErrorCode.ADAPTER_NO_FILL
        MolocoAdError.ErrorType.AD_LOAD_TIMEOUT_ERROR -> CloudXErrorCode.ADAPTER_TIMEOUT
        MolocoAdError.ErrorType.AD_LOAD_LIMIT_REACHED -> CloudXErrorCode.ADAPTER_AD_FREQUENCY_CAPPED
        MolocoAdError.ErrorType.AD_SHOW_ERROR -> CloudXErrorCode.ADAPTER_DISPLAY_FAILED
        // For example, a not-loaded error raised while presenting gives ADAPTER_AD_NOT_READY; with
        // the default false it gives ADAPTER_INVALID_LOAD_STATE.
        MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED -> if (isAdPresentError) CloudXErrorCode.ADAPTER_AD_NOT_READY else CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        MolocoAdError.ErrorType.AD_SHOW_ERROR_ALREADY_DISPLAYING -> CloudXErrorCode.ADAPTER_DISPLAY_FAILED
        MolocoAdError.ErrorType.AD_BID_PARSE_ERROR -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        MolocoAdError.ErrorType.AD_LOAD_WEBVIEW_FAILED -> CloudXErrorCode.ADAPTER_WEBVIEW_ERROR
        MolocoAdError.ErrorType.AD_SIGNAL_COLLECTION_FAILED -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        else -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }
    return code.toCloudXError("[Moloco] type=${errorType.name}, code=${errorType.errorCode}, message=${description}")
}

internal fun MolocoAdError.AdCreateError.toCloudXError(): CloudXError {
    // This when has no else branch, so as an expression it must list every AdCreateError value to
    // compile.
    val code = when (this) {
        MolocoAdError.AdCreateError.SDK_INIT_FAILED -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
        MolocoAdError.AdCreateError.UNABLE_TO_CREATE_AD -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }

    // The message follows a different format from the load and show error message above.
    return code.toCloudXError("[Moloco] AdCreateError $name (code=$errorCode): $description")
}

/*
 * Reads Unity Ads identifiers from a server-supplied Bundle and converts Unity Ads errors into
 * CloudX errors, so adapter code can report network failures through the shared CloudX error
 * model.
 */
package io.cloudx.adapter.unityads

import android.os.Bundle

import com.unity3d.ads.UnityAdsError

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

/**
 * Returns null when the bundle has no "game_id" entry or the entry is not a String.
 */
fun Bundle.getUnityAdsGameId(): String? = getString("game_id")

fun Bundle.getUnityAdsPlacementId(): String? = getString("placement_id")

/**
 * Maps Unity Ads native [UnityAdsError] to CloudX error model.
 */
fun UnityAdsError.toCloudXError(): CloudXError {
    // Several native codes share one CloudX code, and any code not listed falls back to
    // ADAPTER_INTERNAL_ERROR; for example, both 52003 and 52999 become ADAPTER_INTERNAL_ERROR.
    val errorCode = when (this.code) {
        2 -> CloudXErrorCode.ADAPTER_TIMEOUT

        52000 -> CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR

        52001,
        52002 -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION

        52003,
        52004 -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR

        52005 -> CloudXErrorCode.ADAPTER_NO_CONNECTION

        52006 -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR

        52100 -> CloudXErrorCode.ADAPTER_NO_FILL

        52101 -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED

        52102 -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION

        52103 -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR

        52104 -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION

        52105 -> CloudXErrorCode.ADAPTER_NO_CONNECTION

        52106 -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR

        52107 -> CloudXErrorCode.ADAPTER_DISPLAY_FAILED

        52200 -> CloudXErrorCode.ADAPTER_AD_EXPIRED

        52201 -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE

        52202 -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR

        else -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }
    // The message keeps the raw native code, so errors that share a CloudX code can still be told
    // apart in logs.
    return errorCode.toCloudXError("[Unity Ads] error ${this.code}: $message")
}

/*
 * Reads Mintegral settings from the server-extras Bundle and maps Mintegral error text onto CloudX
 * error codes. Each string getter returns null when its key is absent, and the always-reward flag
 * defaults to false.
 */
package io.cloudx.adapter.mintegral

import android.os.Bundle
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

fun Bundle.getMintegralAppId() = getString("appID")

fun Bundle.getMintegralAppKey() = getString("appKey")

fun Bundle.getMintegralPlacementId() = getString("placement_id")

fun Bundle.getMintegralAdUnitId() = getString("ad_unit_id")

fun Bundle.shouldAlwaysRewardUser() = getBoolean("shouldAlwaysRewardUser", false)

/**
 * Convert Mintegral error messages to CloudX error codes.
 */
fun String?.toMintegralError(): CloudXError {
    val unknown = "Unknown Mintegral error"
    // A null message is replaced, so the result is never null: null yields ADAPTER_INTERNAL_ERROR
    // with the text "[Mintegral] Unknown Mintegral error".
    val errorMessage = (this ?: unknown)
    // Branches are tested top to bottom and the first match wins. Because the tests mix exact,
    // case-insensitive and substring checks, a message such as "Init Error" misses the
    // case-sensitive init check and falls through to internal error. Any new, more specific
    // pattern must sit above a broader one that maps to a different code.
    val errorCode = when {
        // SDK initialization issues
        errorMessage == "init error" -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
        errorMessage.contains("EXCEPTION_IV_RECALLNET_INVALIDATE") -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
        
        // No fill
        errorMessage.contains("no ads available can show") -> CloudXErrorCode.ADAPTER_NO_FILL
        // This also matches any message containing "no ads available can show", which the line
        // above already maps to the same code.
        errorMessage.contains("no ads available") -> CloudXErrorCode.ADAPTER_NO_FILL
        errorMessage.contains("no server ads available") -> CloudXErrorCode.ADAPTER_NO_FILL
        errorMessage.contains("no ads source") -> CloudXErrorCode.ADAPTER_NO_FILL
        errorMessage.contains("load no ad") -> CloudXErrorCode.ADAPTER_NO_FILL
        errorMessage.contains("EXCEPTION_RETURN_EMPTY") -> CloudXErrorCode.ADAPTER_NO_FILL
        
        // Network / IO exceptions
        errorMessage.equals("network exception", ignoreCase = true) -> CloudXErrorCode.ADAPTER_NO_CONNECTION
        errorMessage.contains("Network error,I/O exception") -> CloudXErrorCode.ADAPTER_NO_CONNECTION
        
        // Bad request
        errorMessage.equals("request parameter is null", ignoreCase = true) -> CloudXErrorCode.ADAPTER_BAD_REQUEST
        
        // Load timeout
        errorMessage.equals("load timeout", ignoreCase = true) -> CloudXErrorCode.ADAPTER_TIMEOUT
        errorMessage.contains("EXCEPTION_TIMEOUT") -> CloudXErrorCode.ADAPTER_TIMEOUT
        
        // Configuration issues
        errorMessage.contains("EXCEPTION_SIGN_ERROR") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("EXCEPTION_UNIT_NOT_FOUND") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("EXCEPTION_UNIT_ID_EMPTY") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("EXCEPTION_UNIT_NOT_FOUND_IN_APP") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("EXCEPTION_UNIT_ADTYPE_ERROR") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("EXCEPTION_APP_ID_EMPTY") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("EXCEPTION_APP_NOT_FOUND") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        errorMessage.contains("UnitId is null") -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        
        // Default: internal error
        else -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }
    // The incoming message, not the code name, is kept in the error text with a [Mintegral]
    // prefix, e.g. "load timeout" becomes ADAPTER_TIMEOUT with the text "[Mintegral] load
    // timeout".
    return errorCode.toCloudXError("[Mintegral] $errorMessage")
}

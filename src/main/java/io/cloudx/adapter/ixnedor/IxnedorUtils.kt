/*
 * Reads Ixnedor IDs from the server extras bundle and turns Ixnedor error details into CloudX
 * errors. resolveAdError and resolveViewError both build a message, from an Ad or from a banner
 * view, and pass it to resolveStringError. That function sorts messages into error codes by
 * case-insensitive substring matching.
 */
package io.cloudx.adapter.ixnedor

import android.os.Bundle
import android.view.View

import com.ixnedor.sdk.ads.banner.BannerBase
import com.ixnedor.sdk.adsbase.Ad

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

internal fun Bundle.getIxnedorAppId(): String? {
    return getString("appID")
}

internal fun Bundle.getIxnedorPlacementId(): String? {
    // When both keys are present, "zone_id" wins.
    return getString("zone_id") ?: getString("placement_id")
}

internal fun resolveAdError(ad: Ad?): CloudXError {
    return resolveStringError(buildAdErrorMessage(ad))
}

internal fun resolveStringError(message: String?): CloudXError {
    // A null message becomes an internal error with a fixed text.
    val errorMessage = message ?: return CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
        "[Ixnedor] Unknown error",
    )
    val errorString = errorMessage.lowercase()
    // Branches are tried in order and the first match wins; for example, "Server error, status
    // 503" matches ", status 5" and maps to server error, while "204 network" maps to no fill, not
    // no connection.
    val cloudXErrorCode = when {
        errorString.contains("204") ||
            errorString.contains("empty response") ||
            errorString.contains("no fill") ||
            errorString.contains("no content") ->
            CloudXErrorCode.ADAPTER_NO_FILL
        errorString.contains(", status 5") ||
            errorString.contains("server error") ->
            CloudXErrorCode.ADAPTER_SERVER_ERROR
        errorString.contains("not ready") ->
            CloudXErrorCode.ADAPTER_AD_NOT_READY
        errorString.contains("expired") ->
            CloudXErrorCode.ADAPTER_AD_EXPIRED
        errorString.contains("no internet") ||
            errorString.contains("network") ->
            CloudXErrorCode.ADAPTER_NO_CONNECTION
        else ->
            CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }

    // The message keeps its original case; only the matching used the lowercased copy.
    return cloudXErrorCode.toCloudXError("[Ixnedor] $errorMessage")
}

/**
 * Returns null only for a null ad; any other ad always gives state, type, ready and tiedToAdm, for
 * example "timeout, state=X, type=Y, ready=false, tiedToAdm=false".
 */
private fun buildAdErrorMessage(ad: Ad?): String? {
    if (ad == null) {
        return null
    }

    val details = buildList {
        ad.errorMessage
            ?.takeIf { it.isNotBlank() }
            ?.let(::add)
        add("state=${ad.state}")
        add("type=${ad.type}")
        add("ready=${ad.isReady}")
        add("tiedToAdm=${ad.isTiedToAdm}")
        ad.notDisplayedReason?.let { add("notDisplayedReason=$it") }
    }

    return details.joinToString(separator = ", ")
}

internal fun resolveViewError(view: View): CloudXError {
    // A view that is not a BannerBase gives a null message and so the fixed unknown internal
    // error.
    val baseView = view as? BannerBase
    return resolveStringError(baseView?.errorMessage)
}

/*
 * Holds the InMobi helpers that the adapters share. The Bundle extensions read fixed keys from the
 * server extras, getInMobiExtras builds the partner map that load attaches to each request, and
 * convertToCloudXError maps an InMobi request status to a CloudX error code, keeping the raw
 * status in the message.
 */
package io.cloudx.adapter.inmobi

import android.os.Bundle

import com.inmobi.ads.InMobiAdRequestStatus

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

/**
 * Returns null when the key is absent.
 */
internal fun Bundle.getInMobiPartnerName(): String? = getString("tp")

internal fun Bundle.getInMobiAccountId(): String? = getString("accountId")

/**
 * Returns null when the key is absent or does not hold a string array.
 */
internal fun Bundle.getInMobiPlacementIds(): List<String>? =
    getStringArray("placementIds")?.toList()

/**
 * The id is stored as a string and parsed here. A missing key or text that is not a number, such
 * as "abc", yields null.
 */
internal fun Bundle.getInMobiPlacementId(): Long? =
    getString("placement_id")?.toLongOrNull()

// Flag to indicate whether user should be granted a reward in Rewarded even though no rewards were unlocked.
internal fun Bundle.shouldAlwaysRewardUser(): Boolean = getBoolean("shouldAlwaysRewardUser", false)

/**
 * The "tp" entry is added only when Initializer.partnerName is neither null nor empty, while
 * "tp-ver" is always set. For example, with no partner name the map holds only "tp-ver" with
 * sdkVersion as its value.
 */
internal fun getInMobiExtras(sdkVersion: String): Map<String, String> = mutableMapOf<String, String>().also {
    val partnerName = Initializer.partnerName
    if (!partnerName.isNullOrEmpty()) {
        it["tp"] = partnerName
    }
    it["tp-ver"] = sdkVersion
}

internal fun InMobiAdRequestStatus.convertToCloudXError(): CloudXError {
    // In the code shown this is called from onAdLoadFailed, so NO_ERROR still maps to an error
    // code. Repeated or overlapping loads, an active ad, an early refresh and a pending request
    // all collapse into ADAPTER_INVALID_LOAD_STATE, and any status not listed falls to
    // ADAPTER_INTERNAL_ERROR.
    val code = when (statusCode) {
        InMobiAdRequestStatus.StatusCode.NO_ERROR -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.NO_FILL -> CloudXErrorCode.ADAPTER_NO_FILL
        InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT -> CloudXErrorCode.ADAPTER_TIMEOUT
        InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE -> CloudXErrorCode.ADAPTER_NO_CONNECTION
        InMobiAdRequestStatus.StatusCode.INVALID_RESPONSE_IN_LOAD -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.SERVER_ERROR -> CloudXErrorCode.ADAPTER_SERVER_ERROR
        InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE -> CloudXErrorCode.ADAPTER_AD_EXPIRED
        InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        InMobiAdRequestStatus.StatusCode.AD_ACTIVE -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        InMobiAdRequestStatus.StatusCode.GDPR_COMPLIANCE_ENFORCED -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        InMobiAdRequestStatus.StatusCode.REQUEST_PENDING -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID -> CloudXErrorCode.ADAPTER_BAD_REQUEST
        InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.CALLED_FROM_WRONG_THREAD -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.LOW_MEMORY -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
        InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
        else -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    }
    // The message keeps the original status, so NO_FILL becomes ADAPTER_NO_FILL with the message
    // "[InMobi] code=NO_FILL, message=…" and no detail is lost when several statuses share a code.
    return code.toCloudXError("[InMobi] code=${this.statusCode}, message=${this.message}")
}

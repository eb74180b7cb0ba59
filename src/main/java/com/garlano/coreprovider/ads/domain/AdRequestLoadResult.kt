package com.garlano.coreprovider.ads.domain

import java.time.Duration
import java.time.Instant

/**
 * Snapshot of one ad request; listeners replace it with copy() rather than changing it, so each
 * reported result is a separate value.
 */
data class AdRequestLoadResult(
    val requestUuid: String,
    val initialized: Boolean,
    val success: Boolean,
    val errorCause: Int, // 0 = none, 1 = empty ad unit, 2 = exception before request, 3 = network failed, 4 = blocked by MibeFen, 5 = null view
    val shouldRetryRequest: Boolean,
    val requestStarted: Instant,
    val requestDuration: Duration,
    val requestedNetwork: AdNetworkType,
    val fillNetworkAdapter: String,
    val admobKvpFloorParameters: Pair<String, String>?,
    val paidAdValue : PaidAdValue?
) {
    companion object {
        /**
         * The Java listeners' copy: [mask] keeps a field where its bit is set, the bits in field
         * order (bit 0 requestUuid ... bit 10 paidAdValue); `initialized`, `requestStarted`,
         * `requestedNetwork` and the floor parameters are not given and always kept.
         */
        @JvmStatic
        fun copy(
            result: AdRequestLoadResult, requestUuid: String?, success: Boolean, errorCause: Int,
            shouldRetryRequest: Boolean, requestDuration: Duration?, fillNetworkAdapter: String?,
            paidAdValue: PaidAdValue?, mask: Int,
        ): AdRequestLoadResult {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return result.copy(
                requestUuid = if (keep(0)) result.requestUuid else requestUuid!!,
                success = if (keep(2)) result.success else success,
                errorCause = if (keep(3)) result.errorCause else errorCause,
                shouldRetryRequest = if (keep(4)) result.shouldRetryRequest else shouldRetryRequest,
                requestDuration = if (keep(6)) result.requestDuration else requestDuration!!,
                fillNetworkAdapter = if (keep(8)) result.fillNetworkAdapter else fillNetworkAdapter!!,
                paidAdValue = if (keep(10)) result.paidAdValue else paidAdValue,
            )
        }
    }
}

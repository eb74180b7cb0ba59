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
    val requestedNetwork: AdNetwork2,
    val fillNetworkAdapter: String,
    val admobKvpFloorParameters: Pair<String, String>?,
    val paidAdValue : PaidAdValue?
)

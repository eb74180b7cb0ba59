/*
 * Holds the per-request state of one app-open ad: its creation time, a load result record, the
 * last seen response id, and three helper objects built from this holder and the owner. The record
 * starts not initialized and not successful, with a random request UUID and the ADMOB network.
 * hasResponseIdChanged checks the owner's current ad against the last response id it saw.
 */
package com.garlano.coreprovider.ads.appopen

import com.airbnb.lottie.network.c
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import java.time.Duration
import java.time.Instant
import java.util.UUID

internal class AppOpenAdHolder(
    val owner: AdMobAppOpen,
    @JvmField val callback: c
) {
    @JvmField val createdAt: Instant = Instant.now()
    var lastResponseId: String? = null
    /**
     * requestStarted reuses createdAt, so both hold the same instant, and requestDuration starts
     * at zero.
     */
    @JvmField var adState: AdRequestLoadResult = AdRequestLoadResult(
        requestUuid = UUID.randomUUID().toString(),
        initialized = false,
        success = false,
        errorCause = 0,
        shouldRetryRequest = false,
        requestStarted = createdAt,
        requestDuration = Duration.ZERO,
        requestedNetwork = AdNetworkType.ADMOB,
        fillNetworkAdapter = "",
        admobKvpFloorParameters = null,
        paidAdValue = null,
    )

    @JvmField val listener = AppOpenPaidEventListener(this, owner)
    @JvmField val loader = AppOpenFullScreenCallback(0, owner, this)
    val showCallback = AppOpenLoadCallback(this, owner)

    /**
     * Returns true on the first call once the owner's ad has a response id, because lastResponseId
     * starts null. Both ids null gives false. Each call stores the current id, so a repeat call
     * for the same ad returns false.
     */
    fun hasResponseIdChanged(): Boolean {
        // check change of response ID with respect to previous one
        val previousResponseId = lastResponseId
        val newResponseId = owner.appOpenAd?.responseInfo?.responseId
        val hasChanged = newResponseId != previousResponseId
        lastResponseId = newResponseId
        return hasChanged
    }
}

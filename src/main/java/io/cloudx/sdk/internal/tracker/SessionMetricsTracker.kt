/*
 * Tracks one session's ad activity from when the tracker is constructed: impression counts per ad
 * type, click counts per auction id, and the delay until the first impression. Every public method
 * is synchronized on the instance, so the counters can be updated and read from different threads.
 * getMetrics turns the counts and elapsed uptime into a SessionMetrics snapshot.
 */
package io.cloudx.sdk.internal.tracker

import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.common.service.TimeProviderService
import java.util.concurrent.TimeUnit

class SessionMetricsTracker(
    private val timeProvider: TimeProviderService = TimeProviderService(),
) {

    /**
     * Baseline for every duration; it is captured once at construction, so the session starts when
     * the tracker is created.
     */
    private val sessionStartUptimeMs = timeProvider.uptimeMillis()

    /**
     * withDefault makes getValue return 0 for unseen keys instead of throwing.
     */
    private val impressionCounts: MutableMap<AdType, Int> =
        mutableMapOf<AdType, Int>().withDefault { type -> 0 }

    private val clickCountsByAuctionId: MutableMap<String, Int> =
        mutableMapOf<String, Int>().withDefault { auctionId -> 0 }

    private var firstImpressionRecorded: Boolean = false

    @Synchronized
    fun getMetrics(): SessionMetrics {
        val nowUptimeMs = timeProvider.uptimeMillis()
        val sessionDurationMs = nowUptimeMs - sessionStartUptimeMs
        // toSeconds truncates, so 2999 ms gives 2.0.
        val sessionDurationSeconds =
            TimeUnit.MILLISECONDS.toSeconds(sessionDurationMs).toFloat()

        val bannerCount = impressionCounts.getValue(AdType.Banner.Standard)
        val mrecCount = impressionCounts.getValue(AdType.Banner.MREC)
        val interstitialCount = impressionCounts.getValue(AdType.Interstitial)
        val rewardedCount = impressionCounts.getValue(AdType.Rewarded)
        val nativeCount = impressionCounts.getValue(AdType.Native)

        // Sums all recorded types, not only the five read above.
        val totalImpressionCount = impressionCounts.values.sum()
        return SessionMetrics(
            totalImpressionCount = totalImpressionCount.toFloat(),
            bannerImpressionCount = bannerCount.toFloat(),
            mrecImpressionCount = mrecCount.toFloat(),
            interstitialImpressionCount = interstitialCount.toFloat(),
            rewardedImpressionCount = rewardedCount.toFloat(),
            nativeImpressionCount = nativeCount.toFloat(),
            durationSeconds = sessionDurationSeconds,
            )
    }

    @Synchronized
    fun incrementAndGetClickCount(auctionId: String): Int {
        // Counts start at 0 per auction id, so the first click on an id returns 1 and the second
        // returns 2.
        val newCount = clickCountsByAuctionId.getValue(auctionId) + 1
        clickCountsByAuctionId[auctionId] = newCount
        return newCount
    }

    /**
     * @return Uptime in milliseconds (since SessionMetricsTracker was created), only for the first impression.
     * For consequent calls, null is returned.
     */
    @Synchronized
    fun maybeRecordFirstImpression(): Long? {
        // The flag is never reset, so only the first call returns a value.
        if (firstImpressionRecorded) return null

        firstImpressionRecorded = true

        val nowUptimeMs = timeProvider.uptimeMillis()
        val elapsedMs = nowUptimeMs - sessionStartUptimeMs

        return elapsedMs
    }

    @Synchronized
    fun recordImpression(adType: AdType) {
        val newCount = impressionCounts.getValue(adType) + 1
        impressionCounts[adType] = newCount
    }
}

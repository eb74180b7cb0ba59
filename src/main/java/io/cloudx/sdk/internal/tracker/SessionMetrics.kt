/*
 * Snapshot of impression counts per ad format and session duration in whole seconds, all held as
 * Float.
 */
package io.cloudx.sdk.internal.tracker

data class SessionMetrics(
    val totalImpressionCount: Float,
    val bannerImpressionCount: Float,
    val mrecImpressionCount: Float,
    val interstitialImpressionCount: Float,
    val rewardedImpressionCount: Float,
    val nativeImpressionCount: Float,
    val durationSeconds: Float,
)

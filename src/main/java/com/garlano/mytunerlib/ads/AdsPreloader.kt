package com.garlano.mytunerlib.ads

/**
 * The preloading of the player's ads through the download manager: on when [enabled], after
 * [delayMs], for ads whose ratio lies in [minRatio]..[maxRatio], at most [maxCount] at once.
 */
class AdsPreloader(
    val store: Any?,
    val downloadManager: Any?,
    val enabled: Boolean,
    val delayMs: Long,
    val minRatio: Float,
    val maxRatio: Float,
    val maxCount: Int,
)

package p.haeg.ads

/** The ids rewarded ads record for their own block triggers in place of the block reasons. */
enum class RewardedThreshold(private val value: Int) {
    REWARDED_TIME_LIMIT(101),
    REWARDED_CLICKS_THRESHOLD_BLOCKING(102);

    fun value(): Int = value
}

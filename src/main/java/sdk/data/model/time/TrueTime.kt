package sdk.data.model.time

import sdk.data.enums.Trusted

/**
 * A point in time as TrueTimeClock hands it out: the (SNTP-corrected) epoch millis, how far it is
 * trusted, and the local UTC offset in minutes.
 */
data class TrueTime(
    val timestamp: Long,
    val trusted: Trusted,
    val timezone: Int
)

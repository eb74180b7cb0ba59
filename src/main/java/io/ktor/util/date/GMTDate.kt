package io.ktor.util.date

import kotlinx.serialization.Serializable

/**
 * A specific date in the GMT timezone with all its parts expanded.
 *
 * Every field represents the corresponding calendar value in the timezone
 * GMT(UTC).
 *
 * @param seconds represents the second of minute value
 * @param minutes represents the minute of hour value
 * @param hours represents the hour of day value
 * @param dayOfWeek day of week
 * @param dayOfMonth day of month
 * @param dayOfYear day of year
 * @param month month value enum
 * @param year year value
 * @param timestamp the point in time this date stands for, used for ordering
 */
@Serializable
public data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: h,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: f,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    /**
     * Ordering uses only the timestamp, so two dates with the same timestamp but different fields
     * compare as 0, while the data-class equals() still sees them as different.
     */
    override fun compareTo(other: GMTDate): Int {
        return timestamp.compareTo(other.timestamp)
    }

    public companion object {
        init {
            // evaluated once when the class is loaded
            a.a(0L)
        }
    }
}

package com.garlano.mytunerlib.storage.time

/**
 * The numbers SyncRepository builds a day's bounds from: the start is 0:00:00.000, the end
 * BASE + HOUR_OFFSET = 23 h, MINUTE_FACTOR * BASE + MINUTE_OFFSET = 59 min and s,
 * BASE^3 - 1 = 999 ms. The country stats are grouped by GROUP_DAYS days.
 */
object TimeConstants {
    const val START = 0
    const val BASE = 10
    const val HOUR_OFFSET = 13
    const val MINUTE_FACTOR = 5
    const val MINUTE_OFFSET = 9
    const val GROUP_DAYS = 1
}

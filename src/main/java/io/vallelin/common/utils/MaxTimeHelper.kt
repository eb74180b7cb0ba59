/*
 * Checks whether more than a given period has passed since a fixed start time.
 */
package io.vallelin.common.utils

import java.util.Date
import java.util.concurrent.TimeUnit

class MaxTimeHelper(val startTime: Long = Date().time,
                    val maxFrequency: Long,
                    val timeUnitType: TimeUnit) {

    /**
     * For example, 2 SECONDS gives 2000; with startTime 1000, time 3000 is not over (duration 2000
     * is not greater) but 3001 is.
     */
    val maxFrequencyMillis = timeUnitType.toMillis(maxFrequency)

    // A start time of 0 always counts as over the maximum.
    fun isOverMaxTime(time: Long = Date().time) = startTime == 0L
            || (duration(time) > maxFrequencyMillis)

    fun duration(time: Long = Date().time): Long = time - startTime

    fun isNotOverMaxTime(time: Long = Date().time) = !isOverMaxTime(time)
}

/*
 * Stateless checks of whether more than a period has passed since startTime, with a strict
 * comparison.
 */
@file:JvmName("MaxTimeHelperKt")

package io.vallelin.common.utils

import java.util.concurrent.TimeUnit

fun isOverMaxTime(startTime: Long, maxFrequency: Long,
                  timeUnitType: TimeUnit, currentTime: Long = System.currentTimeMillis()): Boolean {

    return (currentTime - startTime) > timeUnitType.toMillis(maxFrequency)
}

/**
 * Here maxFrequency is taken as milliseconds: start 0, max 500, current 501 gives true.
 */
fun isOverMaxTime(startTime: Long, maxFrequency: Long,
                  currentTime: Long = System.currentTimeMillis()): Boolean {

    return (currentTime - startTime) > maxFrequency
}

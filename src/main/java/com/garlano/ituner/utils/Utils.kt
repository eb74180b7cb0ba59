package com.garlano.ituner.utils

/**
 * Time helpers shared by the usage, analytics and play-time records, which store seconds.
 */
object Utils {
    @JvmStatic
    fun getCurrentTimeInSeconds(): Long = System.currentTimeMillis() / 1000
}

/*
 * Collects timestamped readings and, on getAverage, prunes entries older than durationMilli and
 * keeps those inside the window from now minus durationMilli to now. It then takes the median of
 * those readings and averages only the values within half of the median either way. add(Float)
 * stamps a reading with the current time, while add(BaroEntry) keeps the given timestamp. A
 * future-dated entry therefore survives pruning but is left out of the average until its time
 * enters the window.
 */
package com.pelmelix.m2sdk.business.models

import co.touchlab.stately.collections.h
import com.pelmelix.m2sdk.logger.M2SDKLogger

// This class takes in a stream of barometric readings, and its average.
// To keep the data relevant, older readings are dropped.
internal class BarometricAverage(private val durationMilli: Long = 5000) {

    private val valuesList = h<BaroEntry>()
    private val loggerBaro = M2SDKLogger.getLogger("BAROMETRIC")

    private fun getValues(l: h<BaroEntry>): List<Float> {
        val endTime: Long
        val startTime: Long
        // An empty list returns early, without reading the clock.
        if (l.isEmpty()) {
            return arrayListOf()
        } else {
            endTime = System.currentTimeMillis()
            startTime = endTime - durationMilli
        }
        return l
            .filter {
                (startTime <= it.timestamp) &&
                    (it.timestamp <= endTime)
            }
            .map { it.value }
    }

    private fun removeOldValues() {
        val startTime = System.currentTimeMillis() - durationMilli
        val startSize = valuesList.size
        valuesList.removeAll() {
            (it.timestamp < startTime)
        }
        loggerBaro.v(
            "BarometricAverage",
            "removeOldValues() " +
                "beforeSize=${startSize} " +
                "afterSize=${valuesList.size}"
        )
    }

    fun add(value: Float) {
        valuesList.add(BaroEntry(value, System.currentTimeMillis()))
    }

    fun add(baroEntry: BaroEntry) {
        valuesList.add(baroEntry)
    }

    fun getAverage(): Float? {
        removeOldValues()

        val list = getValues(valuesList).sorted()
        if (list.isEmpty()) {
            return null
        }
        loggerBaro.v("BarometricAverage", "getAverage() startSize=${list.size} before average=${list.average()}")

        // Example: the sorted list 100, 101, 102, 300 has an even size, so the median is (101 +
        // 102) / 2 = 101.5.
        val median = if (list.size % 2 == 0) {
            // Even
            (list[(list.size / 2) - 1] + list[list.size / 2]) / 2.0F
        } else {
            list[(list.size / 2)]
        }

        // All that's left is to remove outliers
        val pctDev = 50.0 / 100
        // With a median of 101.5, the band is 50.75 to 152.25, so 300 is dropped and the result is
        // 101.0. A negative median makes min exceed max and leaves no values.
        val min = median * (1 - pctDev)
        val max = median * (1 + pctDev)

        val filtered = list.filter {
            min <= it && it <= max
        }
        if (filtered.isEmpty()) {
            loggerBaro.v("BarometricAverage", "---- FilteredSize=0 no values after filtering")
            return null
        }

        loggerBaro.v(
            "BarometricAverage",
            "---- FilteredSize=${filtered.size} average=${filtered.average()}"
        )
        return filtered.average().toFloat()
    }
}

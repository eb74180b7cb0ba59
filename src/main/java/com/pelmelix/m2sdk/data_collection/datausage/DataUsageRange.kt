/*
 * Pairs two cumulative usage records (start and end) and derives the received and transmitted
 * bytes between them as end minus start. isValid checks that the range is ordered and that each
 * delta fits a cap: a per-second rate times the elapsed whole seconds. The rate depends on whether
 * the instance is a WifiDataUsageSample. describe repeats that calculation for logging.
 */
package com.pelmelix.m2sdk.data_collection.datausage

import kotlin.math.max

/**
 * Abstract data range representing a time interval of data usage
 */
internal abstract class DataUsageRange(
    val id: Int,
    val start: DataUsageRecord,
    val end: DataUsageRecord
) {
    /**
     * The counters are cumulative, so the difference is the usage inside the range; for example,
     * rx 5000 at start and 12000 at end gives 7000.
     */
    val totalRx: Long
        get() = end.rxBytes - start.rxBytes
    
    val totalTx: Long
        get() = end.txBytes - start.txBytes
    
    /**
     * Validate range data for sanity checks
     */
    fun isValid(): Boolean {
        if (id < 0 || end.timeStamp < start.timeStamp) {
            return false
        }
        
        // Flag ranges with suspicious usage patterns
        val maxReasonableRate = if (this is WifiDataUsageSample) {
            100_000_000L // 100 MB/s for WiFi
        } else {
            25_000_000L  // 25 MB/s for mobile
        }
        
        // Integer division drops fractions and max sets a floor of 1, so 2500 ms counts as 2
        // seconds and 400 ms as 1, never a zero budget.
        val dtSeconds = max((end.timeStamp - start.timeStamp) / 1000, 1)
        val maxReasonableBytes = maxReasonableRate * dtSeconds
        
        // A negative delta means the end counter is below the start one, and such a range fails
        // regardless of the cap.
        return totalRx >= 0 && totalTx >= 0 && 
               totalRx <= maxReasonableBytes && totalTx <= maxReasonableBytes
    }
    
    /**
     * Get a detailed description of this range for logging and debugging
     */
    fun describe(): String {
        val maxBps = if (this is WifiDataUsageSample) {
            100_000_000L // 100 MB/s for WiFi
        } else {
            25_000_000L  // 25 MB/s for mobile
        }
        
        val dtMs = end.timeStamp - start.timeStamp
        val dtSeconds = max(dtMs / 1000, 1)
        val maxBytes = maxBps * dtSeconds
        
        val startKb = start.rxBytes / 1000
        val startKt = start.txBytes / 1000
        val endKb = end.rxBytes / 1000
        val endKt = end.txBytes / 1000
        val rangeKb = totalRx / 1000
        val rangeKt = totalTx / 1000
        // Floating-point division keeps fractional seconds for display, unlike the whole-second
        // value used for the cap.
        val dtS = dtMs / 1000.0
        val maxKb = (maxBps * dtSeconds) / 1000
        
        val type = if (this is WifiDataUsageSample) "WiFi" else "Mobile"
        
        return "Range: type=$type start=[id=${start.id}, ts=${start.timeStamp}, rx=${start.rxBytes}, tx=${start.txBytes}] " +
               "end=[id=${end.id}, ts=${end.timeStamp}, rx=${end.rxBytes}, tx=${end.txBytes}] " +
               "range=[rx=$totalRx, tx=$totalTx, duration=${dtMs}ms] maxBytes=$maxBytes\n" +
               "Readable:\n" +
               "start=[id=${start.id}, rx=${startKb}kb, tx=${startKt}kb] " +
               "end=[id=${end.id}, rx=${endKb}kb, tx=${endKt}kb] " +
               "range=[rx=${rangeKb}kb, tx=${rangeKt}kb, duration=${dtS}s] max=${maxKb}kb"
    }
    
    override fun toString(): String {
        // simpleName names the concrete subclass, not DataUsageRange.
        val rangeType = this::class.simpleName
        return "$rangeType(id=$id, startTime=${start.timeStamp}, endTime=${end.timeStamp}, " +
               "totalRx=$totalRx, totalTx=$totalTx)"
    }
}

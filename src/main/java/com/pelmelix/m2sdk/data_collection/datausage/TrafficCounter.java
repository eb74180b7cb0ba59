/*
 * Reads Android TrafficStats byte counters and returns a value only while it has not gone
 * backwards. Negative unsupported readings are also rejected. Each getter compares the fresh
 * reading with the last value it accepted. On success it stores the reading and returns it;
 * otherwise it returns null and leaves stored state untouched. Non-mobile traffic is total minus
 * mobile. It is tracked with its own copies of the mobile counters, so the mobile getters and the
 * non-mobile getters keep separate baselines.
 */
package com.pelmelix.m2sdk.data_collection.datausage;

import android.net.TrafficStats;

public final class TrafficCounter {
    // Last accepted non-mobile (total minus mobile) byte counts
    public Long nonMobileRxBytes;
    public Long nonMobileTxBytes;
    // Mobile counters as last used for the non-mobile computation
    public Long lastMobileRxBytesForTotal;
    public Long lastMobileTxBytesForTotal;

    /**
     * Baselines for the total counters and the plain mobile getters; while null, any non-negative
     * reading is accepted.
     */
    public Long lastTotalRxBytes;
    public Long lastTotalTxBytes;
    public Long lastMobileRxBytes;
    public Long lastMobileTxBytes;

    public final Long getMobileTxBytes() {
        long current = TrafficStats.getMobileTxBytes();
        Long safe = checkMonotonic(current, lastMobileTxBytes);
        if (safe != null) {
            this.lastMobileTxBytes = safe;
            return safe;
        }
        return null;
    }

    /**
     * Returns the counter value, or null if it is unsupported (negative) or lower than the last value.
     */
    public static Long checkMonotonic(long current, Long last) {
        if (current < 0) return null;
        // Equal readings pass, so an idle counter keeps returning its value instead of null.
        if (last != null && current < last) return null;
        return current;
    }

    public final Long getNonMobileRxBytes() {
        long totalBytes = TrafficStats.getTotalRxBytes();
        long mobileBytes = TrafficStats.getMobileRxBytes();

        Long safeTotal = checkMonotonic(totalBytes, lastTotalRxBytes);
        if (safeTotal != null) {
            long currentTotal = safeTotal;
            Long safeMobile = checkMonotonic(mobileBytes, lastMobileRxBytesForTotal);
            if (safeMobile != null) {
                long nonMobileBytes = currentTotal - safeMobile;
                // Example: total 1000 and mobile 400 give 600. A later total 1100 with mobile 600
                // gives 500, which is below the stored 600, so null is returned and no baseline
                // moves.
                if (nonMobileBytes >= 0 && (nonMobileRxBytes == null || nonMobileBytes >= nonMobileRxBytes)) {
                    // The three fields change together only after every check passes, so the next
                    // call compares against one consistent reading.
                    lastTotalRxBytes = safeTotal;
                    lastMobileRxBytesForTotal = safeMobile;
                    nonMobileRxBytes = nonMobileBytes;
                    return nonMobileBytes;
                }
            }
        }
        return null;
    }

    public final Long getNonMobileTxBytes() {
        long totalBytes = TrafficStats.getTotalTxBytes();
        long mobileBytes = TrafficStats.getMobileTxBytes();

        Long safeTotal = checkMonotonic(totalBytes, lastTotalTxBytes);
        if (safeTotal != null) {
            long currentTotal = safeTotal;
            Long safeMobile = checkMonotonic(mobileBytes, lastMobileTxBytesForTotal);
            if (safeMobile != null) {
                long nonMobileBytes = currentTotal - safeMobile;
                if (nonMobileBytes >= 0 && (nonMobileTxBytes == null || nonMobileBytes >= nonMobileTxBytes)) {
                    lastTotalTxBytes = safeTotal;
                    lastMobileTxBytesForTotal = safeMobile;
                    nonMobileTxBytes = nonMobileBytes;
                    return nonMobileBytes;
                }
            }
        }
        return null;
    }

    public final Long getMobileRxBytes() {
        long current = TrafficStats.getMobileRxBytes();
        Long safe = checkMonotonic(current, lastMobileRxBytes);
        if (safe != null) {
            lastMobileRxBytes = safe;
            return safe;
        }
        return null;
    }
}

package io.draderia.sdk;

import java.util.List;

/**
 * Helpers for interval statistics over series of values.
 */
public abstract class IntervalUtils {

    /**
     * Mean absolute difference between consecutive values.
     * Returns 0 if there are fewer than 2 elements.
     */
    public static final long averageGap(List values) {
        int size = values.size();
        long total = 0L;
        if (size <= 1) {
            return 0L;
        }
        int count = values.size();
        for (int i = 1; i < count; i++) {
            // Elements must be Numbers. Each is read as a long, so fractions are truncated before
            // differencing.
            total += Math.abs(((Number) values.get(i)).longValue() - ((Number) values.get(i - 1)).longValue());
        }
        // Integer division: gaps of 3 and 4 give 7 / 2 = 3.
        return total / (values.size() - 1);
    }
}

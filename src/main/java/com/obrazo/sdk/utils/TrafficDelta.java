/*
 * Turns successive rows of numeric counters into a percentage: the share of the summed counters'
 * growth not matched by column 4's growth since the previous update.
 */
package com.obrazo.sdk.utils;

public final class TrafficDelta {
    public int lossPercent = 0;
    public long lastTotal = 0;
    public long lastValue = 0;

    public final void update(String[] stats) {
        long reset = Long.parseLong(stats[4], 10);
        long total = 0;
        // the first column is skipped
        int index = 1;
        // index starts at 1, so only the first element is skipped; every later element, column 4
        // included, is added to total.
        for (String stat : stats) {
            if (index != 0) index = 0;
            else total += Long.parseLong(stat, 10);
        }
        long deltaReset = reset - lastValue;
        long deltaTotal = total - lastTotal;
        // Example: total rises by 200 and column 4 by 150, giving (200-150)/200*100 = 25; a zero
        // total delta makes the float division yield NaN or infinity instead of throwing.
        lossPercent = (int) (((float) (deltaTotal - deltaReset) / (float) deltaTotal) * 100.0F);
        lastTotal = total;
        lastValue = reset;
    }
}

/*
 * Static counters and timestamps with no logic of their own. exploitations starts out as the same
 * array object as BUCKET_COUNTS, so a write through either is visible through both, and
 * currentBucket starts at -1.
 */
package com.garlano.ituner.ad.stats;

public abstract class AdStats {
    public static int failureCount;
    public static final int[] BUCKET_COUNTS = new int[]{0, 0, 0, 0, 0};
    public static int currentBucket = -1;
    public static int[] exploitations = BUCKET_COUNTS;
    public static long lastLoadTime;
    public static long lastShowTime;
    public static long lastClickTime;
    public static long totalSuccessfulPlays;
    public static long totalInterstitials;
    public static long totalSessions;
    public static int currentSessionInterstitials;
}

package sdk.network;

import java.util.concurrent.TimeUnit;

/**
 * The allowance grows by a thirtieth of the monthly quota for each started day
 * since activation, and is the full monthly quota once 30 days have passed.
 */
public final class RampQuota {
    public final long currentTimeMs;
    public final int monthlyQuota;
    public final long activatedTimeMs;
    public final long thirtyDaysMs;

    public RampQuota(long currentTimeMs, int monthlyQuota, long activatedTimeMs) {
        this.currentTimeMs = currentTimeMs;
        this.monthlyQuota = monthlyQuota;
        this.activatedTimeMs = activatedTimeMs;
        this.thirtyDaysMs = java.util.concurrent.TimeUnit.DAYS.toMillis(30);
    }

    public int getRemaining(int usedCount) {
        long elapsedMs = com.facebook.appevents.p_2.g(currentTimeMs - activatedTimeMs, 0L, thirtyDaysMs);
        // Once thirty days have passed, the full monthly quota applies and remaining never drops
        // below zero.
        if (elapsedMs >= thirtyDaysMs) {
            int remaining = monthlyQuota - usedCount;
            return remaining < 0 ? 0 : remaining;
        }
        // The fraction of a day counts too: quota 300, 2.5 days elapsed gives floor(3.5 × 10) =
        // 35.
        int currentMonthlyQuota = (int) Math.floor(((double) elapsedMs / TimeUnit.DAYS.toMillis(1L) + 1.0) * (monthlyQuota / 30.0));
        // Near day thirty the formula overshoots: 29.5 days with quota 300 gives 305, capped to
        // 300.
        if (currentMonthlyQuota > monthlyQuota) {
            currentMonthlyQuota = monthlyQuota;
        }
        int remaining = currentMonthlyQuota - usedCount;
        return remaining < 0 ? 0 : remaining;
    }
}

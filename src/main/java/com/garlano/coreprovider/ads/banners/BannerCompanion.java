package com.garlano.coreprovider.ads.banners;

public final class BannerCompanion {
    // BannerManager's companion object
    public static final long RETRY_SHORT_DELAY = 20000L;                 // 20 seconds
    /**
     * Stored in milliseconds, but loadBanner compares it in whole minutes, so 300000 ms counts as
     * 5.
     */
    public static final long RETRY_LONG_DELAY = 300000L;                 // 5 minutes
    public static final int MAX_FAILURES = 3;                            // Maximum consecutive failures
}

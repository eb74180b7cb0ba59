/*
 * Holds the usage tracker and analytics dispatcher handed to the constructor, plus a mutable
 * elapsedTime counter. Nothing in this class reads or updates them.
 */
package com.garlano.ituner.media.service2.dependencies.timestatistics;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.usagetracker.UsageTracker;

import org.jetbrains.annotations.NotNull;

public final class TimeStatistics {
    @NotNull
    public static final TimeStatisticsCompanion Companion = new TimeStatisticsCompanion();
    public final UsageTracker usageTracker;
    public final AnalyticsDispatcher analyticsManager;
    /**
     * Starts at zero by Java default and is public, so any updates come from outside this class.
     */
    public long elapsedTime;

    public TimeStatistics(UsageTracker usageTracker, AnalyticsDispatcher analyticsManager) {
        this.usageTracker = usageTracker;
        this.analyticsManager = analyticsManager;
    }
}

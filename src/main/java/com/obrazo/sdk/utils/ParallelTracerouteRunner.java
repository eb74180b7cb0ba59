/*
 * Holds the settings for a batch of traceroutes over a list of hosts. It launches them on a new
 * background thread through a TracerouteTask, which receives this runner as its configuration.
 */
package com.obrazo.sdk.utils;

import android.content.Context;

import com.obrazo.sdk.database.MetricSource;

import java.util.ArrayList;

public class ParallelTracerouteRunner {

    public final ArrayList hosts;
    public final int maxHops;
    public final int pingCount;
    public final int maxParallel;
    public final long timeoutMillis;

    public final MetricSource metricSource;

    public ParallelTracerouteRunner(ArrayList hosts, int maxHops, int pingCount, int maxParallel, long timeoutMillis, MetricSource metricSource) {
        this.hosts = hosts;
        this.maxHops = maxHops;
        this.pingCount = pingCount;
        // Capped at the host count; for example, 3 hosts with maxParallel 5 gives 3. hosts must be
        // non-null here.
        this.maxParallel = Math.min(hosts.size(), maxParallel);
        this.timeoutMillis = timeoutMillis;
        this.metricSource = metricSource;
    }

    public final void start(Context context, String targetUrl, boolean isScheduled, boolean asMobile, boolean isRoaming, boolean isLossTest,
                           boolean countTrafficInQuotas) {
        // Nothing starts when there are no hosts or when the cap is zero or negative.
        if (hosts.isEmpty() || maxParallel <= 0) return;
        new Thread(new TracerouteTask(this, targetUrl, isScheduled, asMobile, isRoaming, isLossTest, countTrafficInQuotas, context)).start();
    }
}

package com.cyleren;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.Map;

/**
 * The SDK's bandwidth meter as StateUpdater reads and resets it on a network change (written from
 * that caller): the network type it measures on (0 unknown, 1 offline, 8 other, as the served
 * player's network types), its bitrate estimate, the sampling window and the listener told of each
 * sample. The estimate on a new network starts from the one configured for its type.
 */
public final class BandwidthEstimator {
    public final Map<Integer, Long> initialEstimates;
    public final boolean resetOnNetworkChange;
    public final Clock clock;
    public final BandwidthMeter.EventListener eventDispatcher;
    public final SlidingPercentile percentile = new SlidingPercentile();

    public int networkType;
    public long bitrateEstimate;
    public int activeTransfers;
    public long sampleStartMs;
    public long sampleBytes;
    public long lastReportedEstimate;
    public long totalBytes;
    public long totalElapsedMs;

    public BandwidthEstimator(Map<Integer, Long> initialEstimates, boolean resetOnNetworkChange, Clock clock,
                              BandwidthMeter.EventListener eventDispatcher) {
        this.initialEstimates = initialEstimates;
        this.resetOnNetworkChange = resetOnNetworkChange;
        this.clock = clock;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * The estimate configured for the network type; else the one for an unknown network (type 0);
     * else the served meter's default.
     */
    public long initialEstimateFor(int networkType) {
        Long estimate = initialEstimates.get(networkType);
        if (estimate == null) {
            estimate = initialEstimates.get(0);
        }
        return estimate != null ? estimate : DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }
}

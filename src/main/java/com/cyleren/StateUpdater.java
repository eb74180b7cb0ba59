/*
 * Applies a network type change to a shared bandwidth estimator, holding the estimator's lock for
 * the whole update.
 */
package com.cyleren;

import android.os.SystemClock;

public final class StateUpdater {
    public final BandwidthEstimator state;

    public StateUpdater(BandwidthEstimator state) {
        this.state = state;
    }

    public final void updateState(int newState) {
        BandwidthEstimator inner = this.state;
        synchronized(inner) {
            int current = inner.networkType;
            // Once a nonzero type is set, later changes are ignored unless resetOnNetworkChange is
            // on. Repeating the current type does nothing.
            if(current != 0 && !inner.resetOnNetworkChange) {
                return;
            }

            if(current == newState) {
                return;
            }

            inner.networkType = newState;

            // Types 1, 0 and 8 only record the new type, keeping the current estimate and sample
            // window.
            if(newState == 1 || newState == 0 || newState == 8) {
                return;
            }

            inner.bitrateEstimate = inner.initialEstimateFor(newState);
            inner.clock.getClass();
            long now = SystemClock.elapsedRealtime();
            int elapsed = 0;
            if(inner.activeTransfers > 0) {
                elapsed = (int)(now - inner.sampleStartMs);
            }

            long sampleBytes = inner.sampleBytes;
            long estimate = inner.bitrateEstimate;
            // A sample is reported unless elapsed and bytes are both zero and the estimate equals
            // the last reported one. Elapsed time counts only while transfers are active.
            if(((((long)elapsed)) != 0 || sampleBytes != 0 || estimate != inner.lastReportedEstimate)) {
                inner.lastReportedEstimate = estimate;
                inner.eventDispatcher.onBandwidthSample(elapsed, sampleBytes, estimate);
            }

            // The sample window, totals and sliding percentile then restart from now.
            inner.sampleStartMs = now;
            inner.sampleBytes = 0;
            inner.totalBytes = 0;
            inner.totalElapsedMs = 0;
            SlidingPercentile percentile = inner.percentile;
            percentile.samples.clear();
            percentile.sortOrder = -1;
            percentile.nextIndex = 0;
            percentile.totalWeight = 0;
        }
    }
}

package com.cyleren;

import java.util.ArrayList;

/**
 * The window of bandwidth samples a {@link BandwidthEstimator} takes its estimate from, with the
 * state StateUpdater empties on a network change: the samples, their sort order (-1 none yet), the
 * index the next sample gets and the samples' total weight.
 */
public final class SlidingPercentile {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}

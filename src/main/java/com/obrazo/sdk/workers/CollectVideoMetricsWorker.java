package com.obrazo.sdk.workers;

import com.obrazo.sdk.networking.beans.request.VideoServingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The video metrics worker, with the member its callers use: `H`, the servers that served the
 * measured video (time, URL, address), which the player's serving-address listener appends to
 * (under a lock on the list) while the video plays.
 */
public class CollectVideoMetricsWorker extends BaseMetricsWorker {
    public final List<VideoServingInfo> H = new ArrayList<>();
}

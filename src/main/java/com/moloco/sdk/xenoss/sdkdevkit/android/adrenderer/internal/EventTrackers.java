package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import java.util.List;

/**
 * The playback trackers of an inline VAST ad: start, progress, complete and close.
 */
public final class EventTrackers {
    public final List<String> startTrackers;
    public final List<String> progressTrackers;
    public final List<String> completeTrackers;
    public final List<String> closeTrackers;

    public EventTrackers(List<String> startTrackers, List<String> progressTrackers, List<String> completeTrackers,
                         List<String> closeTrackers) {
        this.startTrackers = startTrackers;
        this.progressTrackers = progressTrackers;
        this.completeTrackers = completeTrackers;
        this.closeTrackers = closeTrackers;
    }
}

package com.garlano.ituner.managers.analytics.events;

/**
 * Event for a podcast that failed to start playing, carrying its id and whether the device had
 * internet. Two events are equal only when both fields match.
 */
public final class PodcastPlayStartFailedEvent implements AnalyticsEvent {
    public final long podcastId;
    public final boolean hasInternet;

    public PodcastPlayStartFailedEvent(long podcastId, boolean hasInternet) {
        this.podcastId = podcastId;
        this.hasInternet = hasInternet;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PodcastPlayStartFailedEvent)) return false;

        PodcastPlayStartFailedEvent that = (PodcastPlayStartFailedEvent) other;
        if (this.podcastId == that.podcastId) {
            return this.hasInternet == that.hasInternet;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: podcastId 2 with hasInternet true gives 1231 + 2 * 31 = 1293.
        return java.lang.Boolean.hashCode(this.hasInternet) + java.lang.Long.hashCode(this.podcastId) * 31;
    }

    @Override
    public final String toString() {
        return "PodcastPlayStartFailed(podcastId=" + this.podcastId + ", hasInternet=" + this.hasInternet + ")";
    }
}

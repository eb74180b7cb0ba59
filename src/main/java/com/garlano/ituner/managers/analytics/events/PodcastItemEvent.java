/*
 * Item event holding the position of a podcast entry. It implements ItemEvent rather than
 * AnalyticsEvent, and equality and hash use only the position.
 */
package com.garlano.ituner.managers.analytics.events;

public final class PodcastItemEvent implements ItemEvent {
    public final int position;

    public PodcastItemEvent(int i) {
        this.position = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PodcastItemEvent)) return false;

        PodcastItemEvent that = (PodcastItemEvent) other;
        return this.position == that.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.m.j(position, "PodcastItem(position=", ")");
    }
}

/*
 * Event carrying the int position of a click in the suggestions notification. equals and hashCode
 * both use only that position.
 */
package com.garlano.ituner.managers.analytics.events;

public final class ClickedSuggestionsNotificationPlayableEvent implements AnalyticsEvent {
    /**
     * Any int is accepted; the constructor does no range check.
     */
    public final int position;

    public ClickedSuggestionsNotificationPlayableEvent(int position) {
        this.position = position;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.m.j(this.position, "ClickedSuggestionsNotificationPlayable(position=", ")");
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickedSuggestionsNotificationPlayableEvent)) return false;

        ClickedSuggestionsNotificationPlayableEvent that = (ClickedSuggestionsNotificationPlayableEvent) other;
        return this.position == that.position;
    }
}

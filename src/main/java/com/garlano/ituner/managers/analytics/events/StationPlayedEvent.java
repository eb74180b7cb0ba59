/*
 * Event recording the id of a station that was played. Equality and hash use only that id.
 */
package com.garlano.ituner.managers.analytics.events;

import androidx.compose.foundation.text.modifiers.h;

public final class StationPlayedEvent implements AnalyticsEvent {
    public final long stationId;

    public StationPlayedEvent(long stationId) {
        this.stationId = stationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StationPlayedEvent)) return false;
        StationPlayedEvent that = (StationPlayedEvent) other;
        return this.stationId == that.stationId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so an id of 1L << 32 hashes to 1. equals
        // still compares the full long.
        return Long.hashCode(this.stationId);
    }

    @Override
    public final String toString() {
        return h.j(this.stationId, "StationPlayed(stationId=", ")");
    }
}

package com.garlano.ituner.managers.analytics.events;

/**
 * Event for a station that failed to start playing, carrying its id and whether the device had
 * internet. Two events are equal only when both fields match.
 */
public final class RadioPlayStartFailedEvent implements AnalyticsEvent {
    public final long stationId;
    public final boolean hasInternet;

    public RadioPlayStartFailedEvent(long stationId, boolean hasInternet) {
        this.stationId = stationId;
        this.hasInternet = hasInternet;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioPlayStartFailedEvent)) return false;

        RadioPlayStartFailedEvent that = (RadioPlayStartFailedEvent) other;
        if (this.stationId == that.stationId) {
            return this.hasInternet == that.hasInternet;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: stationId 5 with hasInternet false gives 1237 + 5 * 31 = 1392.
        return java.lang.Boolean.hashCode(this.hasInternet) + java.lang.Long.hashCode(this.stationId) * 31;
    }

    @Override
    public final String toString() {
        return "RadioPlayStartFailed(stationId=" + this.stationId + ", hasInternet=" + this.hasInternet + ")";
    }
}

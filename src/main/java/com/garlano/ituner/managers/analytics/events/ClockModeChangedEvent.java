/*
 * Immutable analytics event recording whether clock mode was turned on or off. Equality, hashing
 * and the text form all depend only on that one flag, so any two events with the same flag compare
 * equal.
 */
package com.garlano.ituner.managers.analytics.events;

public final class ClockModeChangedEvent implements AnalyticsEvent {
    public final boolean enabled;

    public ClockModeChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /** The form the event-name tracker reads. */
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so a null argument returns false rather than throwing.
        if (!(other instanceof ClockModeChangedEvent)) return false;

        ClockModeChangedEvent that = (ClockModeChangedEvent) other;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        return java.lang.Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The printed label is ChangedClockModeSetting, not the class name.
        return "ChangedClockModeSetting(enabled=" + this.enabled + ")";
    }
}

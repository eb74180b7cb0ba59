/*
 * Event with no fields and one shared INSTANCE. Any two instances are equal, and the constant hash
 * keeps that equality consistent.
 */
package com.garlano.ituner.managers.analytics.events;

public final class ClickedNewsCartoonsEvent implements AnalyticsEvent {
    public static final ClickedNewsCartoonsEvent INSTANCE = new ClickedNewsCartoonsEvent();

    @Override
    public final boolean equals(Object equalsOther) {
        if (this == equalsOther) return true;
        return equalsOther instanceof ClickedNewsCartoonsEvent;
    }

    @Override
    public final int hashCode() {
        return -1163136315;
    }

    @Override
    public final String toString() {
        return "ClickedNewsCartoons";
    }
}

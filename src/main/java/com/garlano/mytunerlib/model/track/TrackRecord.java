/*
 * Holds one record made of an id, a last-seen time, an interval and an enabled flag, as a
 * TimedState whose timestamp is the id. Equality and hashing use all four values. The state that
 * getState reports for every instance is the one static TYPE object.
 */
package com.garlano.mytunerlib.model.track;

import com.garlano.mytunerlib.callbacks.TimedState;
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState;

public final class TrackRecord extends TimedState {

    /**
     * Shared by all instances; getState returns this same object.
     */
    public static final TrackRecordType TYPE = new TrackRecordType();

    public final long alarmId;
    /**
     * lastSeen and enabled can change after construction and both feed equals and hashCode, so
     * changing them while the record is in a hash-based collection hides it from lookups.
     */
    public long lastSeen;
    public final long interval;
    public boolean enabled;

    /**
     * Arguments arrive as flag, id, last active time and duration, an order that differs from the
     * field order.
     */
    public TrackRecord(boolean isEnabled, long id, long lastActiveTime, long activeDuration) {
        alarmId = id;
        lastSeen = lastActiveTime;
        interval = activeDuration;
        enabled = isEnabled;
    }

    @Override
    public final BaseState getState() {
        return TYPE;
    }

    @Override
    public final long getTimestamp() {
        // Callers get the id, not a time value, as the timestamp.
        return alarmId;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof TrackRecord)) {

            return false;
        }

        final TrackRecord a = this;
        final TrackRecord b = (TrackRecord) other;

        if (a.alarmId != b.alarmId) {

            return false;
        } else if (a.lastSeen != b.lastSeen) {

            return false;
        } else if (a.interval != b.interval) {

            return false;
        } else if (a.enabled != b.enabled) {

            return false;
        } else {

            // We are equal, hooray!
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The enabled flag adds 1 or 0 on top of the value built from the three long fields.
        final int intervalHash = androidx.versionedparcelable.a.k(
            androidx.versionedparcelable.a.k(Long.hashCode(alarmId) * 31, lastSeen), interval);
        final int additional;
        if (enabled) {
            additional = 1;
        } else {
            additional = 0;
        }

        return intervalHash + additional;
    }
}

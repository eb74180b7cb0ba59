/*
 * Holds a start, an end and an enabled flag, all final, so equals and hashCode stay fixed for an
 * instance's lifetime.
 */
package com.garlano.mytunerlib.model.track.state;

public final class TrackState {

    public final boolean enabled;
    public final long start;
    public final long end;

    /**
     * Parameters come in the order start, end, enabled, which differs from the field order.
     */
    public TrackState(long start, long end, boolean enabled) {
        this.enabled = enabled;
        this.start = start;
        this.end = end;
    }


    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof TrackState)) {

            return false;
        }

        final TrackState a = this;
        final TrackState b = (TrackState) other;

        if (a.enabled != b.enabled) {

            return false;
        } else if (a.start != b.start) {

            return false;
        } else if (a.end != b.end) {

            return false;
        } else {

            // We are equal, hooray!
            return true;
        }
    }

    @Override
    public final int hashCode() {
        final int enabledHash;
        if (enabled) {
            enabledHash = 1;
        } else {
            enabledHash = 0;
        }
        // enabled counts as 1 or 0 and is multiplied by 31 before start is folded in, and the hash
        // of end is added last. With enabled true and end 5, the result is 5 plus the value
        // computed from 31 and start.
        final int startHash = androidx.versionedparcelable.a.k(enabledHash * 31, start);
        return Long.hashCode(end) + startHash;
    }
}

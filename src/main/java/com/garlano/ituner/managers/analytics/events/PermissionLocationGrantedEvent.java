/*
 * Immutable analytics event recording that location permission was granted, holding one int
 * branch. The branch is exposed as getPopupType, and equals, hashCode and toString are each built
 * from that value alone.
 */
package com.garlano.ituner.managers.analytics.events;

public final class PermissionLocationGrantedEvent implements AnalyticsEvent {
    public final int branch;

    public PermissionLocationGrantedEvent(int branch) {
        this.branch = branch;
    }

    /** The branch, in the form the event-name tracker reads. */
    public final int getPopupType() {
        return branch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null argument fails instanceof, so it reaches the false return below.
            if (obj instanceof PermissionLocationGrantedEvent) {
                PermissionLocationGrantedEvent that = (PermissionLocationGrantedEvent) obj;
                return this.branch == that.branch;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The only input to the hash is branch, the same field equals compares.
        return androidx.compose.animation.core.f.f(branch);
    }

    @Override
    public final String toString() {
        // The branch goes through a helper call instead of being appended as a raw int.
        return "PermissionLocationGranted(branch=" + coil.intercept.a.s(this.branch) + ")";
    }
}

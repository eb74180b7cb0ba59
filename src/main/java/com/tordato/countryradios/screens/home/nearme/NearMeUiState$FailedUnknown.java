/*
 * Holds an immutable NearMeUiState made of a permission flag and a throwable, with value equality
 * over both fields.
 */
package com.tordato.countryradios.screens.home.nearme;

import kotlin.jvm.internal.Intrinsics;

public final class NearMeUiState$FailedUnknown implements NearMeUiState {
    public final boolean hasPermission;
    public final Throwable throwable;

    public NearMeUiState$FailedUnknown(boolean hasPermission, Throwable throwable) {
        this.hasPermission = hasPermission;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearMeUiState$FailedUnknown)) {
            return false;
        }
        NearMeUiState$FailedUnknown other = (NearMeUiState$FailedUnknown) obj;
        // Throwable does not override equals, so two states compare equal only when they wrap the
        // very same exception instance.
        return this.hasPermission == other.hasPermission && Intrinsics.areEqual(this.throwable, other.throwable);
    }

    @Override
    public final int hashCode() {
        // Adds 31 when hasPermission is true, so a throwable hash of 5 gives 36 with permission
        // and 5 without.
        return this.throwable.hashCode() + ((this.hasPermission ? 1 : 0) * 31);
    }

    public final String toString() {
        return "FailedUnknown(hasPermission=" + this.hasPermission + ", throwable=" + this.throwable + ")";
    }
}

/*
 * Holds an immutable NearMeUiState made of a permission flag and a data list, with value equality
 * over both fields.
 */
package com.tordato.countryradios.screens.home.nearme;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NearMeUiState$Success implements NearMeUiState {
    public final List data;
    public final boolean hasPermission;

    public NearMeUiState$Success(boolean hasPermission, List data) {
        this.hasPermission = hasPermission;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearMeUiState$Success)) {
            return false;
        }
        NearMeUiState$Success other = (NearMeUiState$Success) obj;
        // List.equals compares element by element, so two states holding different list instances
        // with equal contents are equal.
        return this.hasPermission == other.hasPermission && Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // Adds 31 when hasPermission is true; an empty list hashes to 1, which gives 32 with
        // permission and 1 without.
        return this.data.hashCode() + ((this.hasPermission ? 1 : 0) * 31);
    }

    public final String toString() {
        return "Success(hasPermission=" + this.hasPermission + ", data=" + this.data + ")";
    }
}

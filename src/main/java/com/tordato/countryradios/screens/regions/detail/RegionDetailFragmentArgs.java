/*
 * Holds the two navigation arguments for a region detail screen as an immutable value: a numeric
 * region id and a display name. Equality, hashing and the text form all use both fields, so
 * separately built instances with the same id and name match.
 */
package com.tordato.countryradios.screens.regions.detail;

import kotlin.jvm.internal.Intrinsics;

public final class RegionDetailFragmentArgs {
    public final long argRegionId;
    public final String argRegionName;

    public RegionDetailFragmentArgs(long argRegionId, String argRegionName) {
        this.argRegionId = argRegionId;
        this.argRegionName = argRegionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionDetailFragmentArgs)) {
            return false;
        }
        RegionDetailFragmentArgs regionDetailFragmentArgs = (RegionDetailFragmentArgs) obj;
        // Intrinsics.areEqual compares the names by value, so two argument objects built separately with
        // the same text are equal.
        return this.argRegionId == regionDetailFragmentArgs.argRegionId && Intrinsics.areEqual(this.argRegionName, regionDetailFragmentArgs.argRegionName);
    }

    @Override
    public final int hashCode() {
        // Follows equals by mixing both fields: for id 5, Long.hashCode gives 5, times 31 is 155,
        // plus the name's hash.
        return (Long.hashCode(this.argRegionId) * 31) + this.argRegionName.hashCode();
    }

    @Override
    public final String toString() {
        return "RegionDetailFragmentArgs(argRegionId=" + this.argRegionId + ", argRegionName=" + this.argRegionName + ")";
    }
}

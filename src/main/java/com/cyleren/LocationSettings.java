/*
 * Immutable value of three location flags with value-based equality, hashing and a readable
 * toString; the no-argument constructor sets all three to false.
 */
package com.cyleren;

public final class LocationSettings {
    public final boolean locationEnabled;
    public final boolean gpsUsable;
    public final boolean networkPresent;

    public LocationSettings() {
        this(false, false, false);
    }

    @Override
	public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocationSettings)) {
            return false;
        }
        final LocationSettings locationSettings = (LocationSettings)object;
        // Two instances are equal only when all three flags match, which mirrors the three terms
        // combined in hashCode.
        return this.locationEnabled == locationSettings.locationEnabled && this.gpsUsable == locationSettings.gpsUsable && this.networkPresent == locationSettings.networkPresent;
    }
    
    @Override
	public final int hashCode() {
        // Standard 31-based combination in field order; Boolean.hashCode gives 1231 for true and
        // 1237 for false, so an all-false instance hashes to (1237*31+1237)*31+1237 = 1228341.
        return (Boolean.hashCode(this.locationEnabled) * 31 + Boolean.hashCode(this.gpsUsable)) * 31 + Boolean.hashCode(this.networkPresent);
    }
    
    @Override
	public final String toString() {
        StringBuilder str;
        // Produces for example LocationSettings(locationEnabled=true, gpsUsable=false,
        // networkPresent=true).
        str = new StringBuilder("LocationSettings(locationEnabled=");
        str.append(this.locationEnabled);
        str.append(", gpsUsable=");
        str.append(this.gpsUsable);
        str.append(", networkPresent=");
        str.append(this.networkPresent);
        str.append(')');
        return str.toString();
    }

    public LocationSettings(final boolean locationEnabled, final boolean gpsUsable, final boolean networkPresent) {
        this.locationEnabled = locationEnabled;
        this.gpsUsable = gpsUsable;
        this.networkPresent = networkPresent;
    }
}

/*
 * Immutable latitude and longitude pair with value equality, built by LocationResultCallback from
 * a Location.
 */
package com.garlano.coreprovider.location;

public final class LocationValue {
    public final double latitude;
    public final double longitude;

    public LocationValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationValue)) {
            return false;
        }
        LocationValue otherLocationValue = (LocationValue) other;
        // Double.compare instead of == makes NaN equal NaN and makes 0.0 differ from -0.0, which
        // matches Double.hashCode, so equal values hash alike.
        if (Double.compare(this.latitude, otherLocationValue.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, otherLocationValue.longitude) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the latitude hash plus the longitude hash, so swapping the two
        // coordinates generally changes the hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "LocationValue(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}

/*
 * Immutable value holding a latitude, a longitude and an integer source code, with equality over
 * all three fields and a readable text form.
 */
package com.garlano.ituner.location;

import androidx.compose.animation.core.f;
import androidx.compose.foundation.text.modifiers.h;

/**
 * Describes a location
 */
public final class LocationFix {
    public final double latitude;
    public final double longitude;
    /**
     * Integer source code. toString names 1 and 2 and prints any other value as the text null.
     */
    public final int source;

    public LocationFix(double latitude, double longitude, int source) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.source = source;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof LocationFix) {
                LocationFix other = (LocationFix) o;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && this.source == other.source) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return f.f(this.source) + h.a(this.longitude, Double.hashCode(this.latitude) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MytunerLocation(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", source=");
        int i = this.source;
        // Maps 1 to GPS and 2 to NETWORK_IP; every other code prints as null.
        sb.append(i != 1 ? i != 2 ? "null" : "NETWORK_IP" : "GPS");
        sb.append(")");
        return sb.toString();
    }
}

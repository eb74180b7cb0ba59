/*
 * Immutable record of one location fix: latitude, longitude, accuracy and altitude as doubles plus
 * a long timestamp, all public final and stored unchanged from the constructor with no range
 * checks.
 */
package com.garlano.mytunerlib.cache.settings;

public final class LocationSample {

    public final double latitude;
    public final double longitude;
    public final double accuracy;
    public final double altitude;
    public final long timestamp;

    public LocationSample(
            double latitude,
            double longitude,
            double accuracy,
            double altitude,
            long timestamp
    ) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.timestamp = timestamp;
    }
}

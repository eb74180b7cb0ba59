/*
 * Copies one Location fix into a DeviceLocation. Each optional field is read only when the fix
 * reports having it and is otherwise stored as null, so a missing value is not confused with 0.
 * The three accuracy extras also depend on DeviceCapabilities.isAtLeastO(), and the mock flag
 * comes from isMock or isFromMockProvider depending on isSOrNewer().
 */
package io.draderia.sdk;

import android.location.Location;
import android.os.SystemClock;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Maps an Android {@link Location} fix to a flat {@link DeviceLocation} snapshot.
 */
public final class LocationMapper {
    public static final LocationMapper INSTANCE = new LocationMapper();

    private LocationMapper() {}

    /** Age of the fix in milliseconds, measured on the elapsed-realtime clock. */
    private final long getAgeMillis(Location location) {
        // Both values are on the since-boot clock, so wall-clock changes do not distort the age:
        // now at 5,000,000,000 ns and the fix at 2,000,000,000 ns give 3000 ms.
        long nanos = SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos();
        return TimeUnit.NANOSECONDS.toMillis(nanos);
    }

    private final Float getBearingAccuracy(Location location) {
        if (!DeviceCapabilities.isAtLeastO()) {
            return null;
        }
        if (!location.hasBearingAccuracy()) {
            return null;
        }
        return location.getBearingAccuracyDegrees();
    }

    private final Float getSpeedAccuracy(Location location) {
        if (!DeviceCapabilities.isAtLeastO()) {
            return null;
        }
        if (!location.hasSpeedAccuracy()) {
            return null;
        }
        return location.getSpeedAccuracyMetersPerSecond();
    }

    private final Float getVerticalAccuracy(Location location) {
        if (!DeviceCapabilities.isAtLeastO()) {
            return null;
        }
        if (!location.hasVerticalAccuracy()) {
            return null;
        }
        return location.getVerticalAccuracyMeters();
    }

    public final DeviceLocation map(Location location) {
        Float accuracy = location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null;
        Long ageMillis = getAgeMillis(location);
        Double altitude = location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
        Float bearing = location.hasBearing() ? Float.valueOf(location.getBearing()) : null;
        Float bearingAccuracy = getBearingAccuracy(location);
        // isFromMockProvider is the older call that isMock replaced; the branch keeps the flag
        // available on both sides of that change.
        Boolean isMock = DeviceCapabilities.isSOrNewer() ? location.isMock() : location.isFromMockProvider();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String provider = location.getProvider();
        Float speed = location.hasSpeed() ? Float.valueOf(location.getSpeed()) : null;
        Float speedAccuracy = getSpeedAccuracy(location);
        // The fix's own UTC time in epoch milliseconds, unlike ageMillis, which is measured on the
        // boot clock.
        Date date = new Date(location.getTime());
        Float verticalAccuracy = getVerticalAccuracy(location);
        return new DeviceLocation(accuracy, ageMillis, altitude, bearing, bearingAccuracy, isMock, latitude, longitude,
                provider, speed, speedAccuracy, date, verticalAccuracy);
    }
}

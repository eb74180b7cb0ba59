/*
 * Converts the location saved by LocationHelper into a UserLocation holding only latitude and
 * longitude, and returns null when no location is saved. The static method needs no instance; the
 * singleton field holds no state.
 */
package com.garlano.ituner.usecases.location;

import com.garlano.ituner.location.LocationFix;
import com.garlano.ituner.location.LocationHelper;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;

public final class LocationUseCase {
    public static final LocationUseCase instance = new LocationUseCase();

    public static UserLocation getCurrentLocation() {
        LocationFix savedLocation = LocationHelper.getSavedLocation();
        if (savedLocation == null) {
            return null;
        }
        return new UserLocation(savedLocation.latitude, savedLocation.longitude);
    }
}

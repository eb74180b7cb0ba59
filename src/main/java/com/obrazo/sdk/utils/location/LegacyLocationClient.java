/*
 * Holds the platform LocationManager and the GPS and network listeners registered on it;
 * LocationProvider removes and nulls each listener on reconfiguration.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;
import android.location.LocationManager;

public class LegacyLocationClient {

    public final LocationManager manager;
    public LocationUpdateListener gpsListener;
    public LocationUpdateListener networkListener;

    public LegacyLocationClient(Context context) {
        // getSystemService may return null, which is why LocationProvider checks manager before
        // removing listeners.
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}

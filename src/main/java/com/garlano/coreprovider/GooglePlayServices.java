package com.garlano.coreprovider;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services can be used on this device.
 */
public final class GooglePlayServices {

    private GooglePlayServices() {
    }

    /**
     * The availability code of Google Play services (0 when they are available).
     */
    public static int getAvailabilityResult(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}

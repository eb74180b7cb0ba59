/*
 * Holds the fused location provider client for a context and the callback currently registered on
 * it, which LocationProvider removes and clears when its configuration changes.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;

import com.garlano.mytunerlib.tracking.location.LocationResultHandler;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class FusedLocationClient {

    public final FusedLocationProviderClient client;
    public LocationResultHandler locationCallback;

    public FusedLocationClient(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }
}

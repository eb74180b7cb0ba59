/*
 * Coordinates location updates from the fused client and the legacy GPS and network listeners,
 * keeping the latest fix from each source in its own field. requestUpdates tears down every
 * registration when given a different configuration. Then, if a location permission is granted, it
 * marks itself as requesting and hands the start-up work to the shared thread pool. The listener
 * classes write the location fields as results arrive.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.d;
import com.garlano.mytunerlib.tracking.location.LocationResultHandler;
import com.obrazo.sdk.utils.ThreadPoolProvider;

public class LocationProvider {

    public final FusedLocationClient fusedClient;
    public final LegacyLocationClient legacyClient;
    public final LocationPermissionChecker permissionChecker;
    public LocationProviderConfig config;
    /**
     * True once a start has been issued for config; repeated starts are blocked until a different
     * configuration resets it.
     */
    public boolean requesting;

    public Location fusedLocation;
    public Location gpsLocation;
    public Location networkLocation;

    public LocationProvider(Context context) {
        this.fusedClient = new FusedLocationClient(context);
        this.legacyClient = new LegacyLocationClient(context);
        this.permissionChecker = new LocationPermissionChecker(context);
    }

    public final void requestUpdates(LocationProviderConfig config) {
        // Example: calling with A twice starts once; a later call with B removes both legacy
        // listeners and the fused callback, then starts again with B. A null this.config skips
        // teardown.
        if (this.config != null && !this.config.equals(config)) {
            LegacyLocationClient legacyClient = this.legacyClient;
            if (legacyClient.manager != null) {
                LocationUpdateListener gpsListener = legacyClient.gpsListener;
                if (gpsListener != null) {
                    legacyClient.manager.removeUpdates(gpsListener);
                    legacyClient.gpsListener = null;
                }
                LocationUpdateListener networkListener = legacyClient.networkListener;
                if (networkListener != null) {
                    legacyClient.manager.removeUpdates(networkListener);
                    legacyClient.networkListener = null;
                }
            }
            FusedLocationClient fusedClient = this.fusedClient;
            LocationResultHandler locationCallback = fusedClient.locationCallback;
            if (locationCallback != null) {
                fusedClient.client.removeLocationUpdates(locationCallback);
                fusedClient.locationCallback = null;
            }
            this.requesting = false;
        }
        if (!this.requesting) {
            Context context = this.permissionChecker.context;
            // 0 is PackageManager.PERMISSION_GRANTED, and fine or coarse alone is enough. With
            // neither, requesting stays false and config keeps its old value, so the next call
            // tries again.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                this.requesting = true;
                this.config = config;
                ThreadPoolProvider.instance.execute(new d(4, this, config));
            }
        }
    }
}

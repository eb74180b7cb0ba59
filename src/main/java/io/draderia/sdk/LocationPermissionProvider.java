/*
 * Reports whether ACCESS_FINE_LOCATION is among the permissions PermissionsCollector lists as
 * requested, wrapped in a ClientFeatures.
 */
package io.draderia.sdk;

import android.Manifest;
import android.content.Context;

import java.util.List;

/**
 * Provides information about the app's location permission state.
 */
public final class LocationPermissionProvider {
    public static final LocationPermissionProvider INSTANCE = new LocationPermissionProvider();

    private LocationPermissionProvider() {
    }

    public final ClientFeatures getLocationPermissionState(Context context) {
        PermissionsCollector permissions = PermissionsCollector.INSTANCE;
        Context appContext = context;
        List<String> requestedPermissions = permissions.getRequestedPermissions(appContext);
        // Only membership in that list is tested, so a list holding ACCESS_COARSE_LOCATION alone
        // yields false.
        return new ClientFeatures(requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}

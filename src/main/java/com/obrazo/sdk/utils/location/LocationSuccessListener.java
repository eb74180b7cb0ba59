/*
 * Handles a successful location task by storing the returned fix as the fusedLocation of the
 * LocationProvider reached through provider.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;

import com.bumptech.glide.load.resource.bitmap.g;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    public final int kind;
    public final g provider;

    public LocationSuccessListener(g provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final void onSuccess(Object object) {
        int kind = this.kind;
        Location location = (Location) object;
        switch (kind) {
            case 0:
                // Every kind takes the same path, and a null result leaves the previous
                // fusedLocation in place.
                if (location != null) {
                    ((LocationProvider) provider.a_3).fusedLocation = location;
                }
                return;
            default:
                if (location != null) {
                    ((LocationProvider) provider.a_3).fusedLocation = location;
                }
                return;
        }
    }
}

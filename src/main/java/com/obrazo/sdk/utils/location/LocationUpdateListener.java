/*
 * Platform LocationListener that stores each new fix on the LocationProvider held by its owner,
 * choosing the GPS or network field by kind.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;
import android.location.LocationListener;

import com.tordato.countryradios.screens.home.recents.RecentStationsCallback;
import com.tordato.countryradios.screens.search.SearchCallbacks;

public final class LocationUpdateListener implements LocationListener {

    public final int kind;
    public final LocationCallback owner;

    public LocationUpdateListener(LocationCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Kind 0 needs owner to be a RecentStationsCallback and writes gpsLocation. Any other kind
        // needs a SearchCallbacks and writes networkLocation; otherwise the cast throws.
        switch (this.kind) {
            case 0:
                ((LocationProvider) ((RecentStationsCallback) this.owner).target).gpsLocation = location;
                break;
            default:
                ((LocationProvider) ((SearchCallbacks) this.owner).target).networkLocation = location;
                break;
        }
    }

}

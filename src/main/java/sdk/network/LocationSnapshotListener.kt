package sdk.network

import sdk.data.model.location.LocationSnapshot
import sdk.network.repository.collectors.location.LocationCollector

/** The location collector's own listener: keeps each published snapshot as the last known one. */
class LocationSnapshotListener : LocationSnapshotCallback {
    override fun invoke(snapshot: LocationSnapshot) {
        LocationCollector.setLastKnownLocationSnapshot(snapshot)
    }
}

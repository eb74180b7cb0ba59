package sdk.network

import sdk.data.model.location.LocationSnapshot

/** Receives each location snapshot that the provider publishes. */
interface LocationSnapshotCallback : (LocationSnapshot) -> Unit

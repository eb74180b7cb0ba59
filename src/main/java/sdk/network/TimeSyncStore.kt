package sdk.network

/** Where the clock keeps its last sync: the SDK's preference table. */
class TimeSyncStore(val preferences: CrowdDatabaseHelper)

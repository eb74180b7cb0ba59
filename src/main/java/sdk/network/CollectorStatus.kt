package sdk.network

/** Outcome of starting a collector: running, or held back by a missing permission. */
enum class CollectorStatus {
    STARTED,
    MISSING_PERMISSIONS
}

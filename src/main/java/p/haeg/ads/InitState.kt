package p.haeg.ads

/** Where the SDK's initialization stands. */
enum class InitState {
    NotInitialized,
    Initializing,
    InitializationSucceeded,
    InitializationFailed
}

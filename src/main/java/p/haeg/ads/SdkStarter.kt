package p.haeg.ads

/** Starts the engine's work once the package is allowed: the SDK counts as initialized. */
object SdkStarter {
    fun start() {
        SdkSettings.markInitialized()
    }
}

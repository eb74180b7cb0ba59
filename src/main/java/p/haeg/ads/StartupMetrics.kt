package p.haeg.ads

/** The time from the app's launch to the engine's start. */
object StartupMetrics {
    var startupMillis: Long = -1L
        private set

    fun onAppLaunch(launchTime: Long) {
        startupMillis = System.currentTimeMillis() - launchTime
    }
}

package p.haeg.ads

/** Loads the script the engine injects into ads' web views, from the config. */
object ResourceLoader {
    @Volatile
    var injectionScript: String? = null
        private set

    fun initialize() {
        injectionScript = AppConfigHolder.config().getInjectionScript()
    }
}

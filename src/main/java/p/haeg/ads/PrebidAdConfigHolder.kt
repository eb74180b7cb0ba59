package p.haeg.ads

/** The Prebid ad config the listeners read, kept for the ad on display. */
object PrebidAdConfigHolder {
    @Volatile
    var config: Any? = null

    fun reset() {
        config = null
    }
}

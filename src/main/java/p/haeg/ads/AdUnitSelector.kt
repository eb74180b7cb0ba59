/*
 * Picks one of two subclass-supplied ad view tracker loaders, depending on whether the network
 * parameters enable the primary path.
 */
package p.haeg.ads

internal abstract class AdUnitSelector(
    val adNetworkParams: AdNetworkParams
) {
    abstract fun createPrimaryLoader(): AdViewTracker<Any>?

    abstract fun createFallbackLoader(): AdViewTracker<Any>?

    fun selectAdUnit(): AdViewTracker<Any>? {
        return if (adNetworkParams.isPrimaryEnabled()) {
            createPrimaryLoader()
        } else {
            createFallbackLoader()
        }
    }
}

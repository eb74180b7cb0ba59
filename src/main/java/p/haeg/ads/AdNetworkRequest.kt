/*
 * Serves a stored AdNetworkParams to the adapter base, and returns its adView as the ad object
 * once its mediator extra data has been prepared.
 */
package p.haeg.ads

class AdNetworkRequest(
    val adNetworkParams: AdNetworkParams
) : AdNetworkAdapterBase() {
    override fun resolveAdObject(): Any? {
        // The value from prepare() is ignored, since let only orders that call before adView is
        // read.
        return createAdNetworkParams().mediatorExtraData.prepare().let {
            createAdNetworkParams().adView
        }
    }

    override fun createAdNetworkParams() = adNetworkParams

    override fun createAdapter() = AdNetworkResult(createAdNetworkParams())

    override fun createCallback(): Nothing? = null
}

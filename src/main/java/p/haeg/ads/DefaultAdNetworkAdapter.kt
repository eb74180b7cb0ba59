/*
 * Adapter bound to the params given at construction: every params lookup returns them, the ad
 * object is their adView, and the adapter is built from them by AdRequestBuilder.
 */
package p.haeg.ads

internal class DefaultAdNetworkAdapter(private val adNetworkParams: AdNetworkParams) :
    AdNetworkAdapterBase() {

    override fun resolveAdObject(): Any? {
        createAdNetworkParams().mediatorExtraData.adSdk()
        return createAdNetworkParams().adView
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createCallback(): Nothing? = null

    override fun createAdapter(): AdNetworkAdapter {
        return AdRequestBuilder().build(createAdNetworkParams())
    }

}

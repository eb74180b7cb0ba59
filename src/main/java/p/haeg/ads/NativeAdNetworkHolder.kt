/*
 * Wraps fixed AdNetworkParams and a replaceable NativeAdDetails as an adapter base that builds no
 * adapter of its own. createCallback and getCallback both return whatever setCallback last stored,
 * and resolveAdObject reads the ad object from the held params.
 */
package p.haeg.ads

class NativeAdNetworkHolder(
    val adNetworkParams: AdNetworkParams,
    var nativeAdNetworkDetails: NativeAdDetails?,
) : AdNetworkAdapterBase() {

    override fun setCallback(callback: NativeAdDetails?) {
        nativeAdNetworkDetails = callback
    }

    override fun createCallback(): NativeAdDetails? {
        return getCallback()
    }

    override fun createAdapter(): AdNetworkAdapter? {
        return null
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun resolveAdObject(): Any? {
        return createAdNetworkParams().getAdObject()
    }

    override fun getCallback(): NativeAdDetails? {
        return nativeAdNetworkDetails
    }
}

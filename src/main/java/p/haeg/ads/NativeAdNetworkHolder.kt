package p.haeg.ads

class NativeAdNetworkHolder(
    val adNetworkParams: AdNetworkParams,
    var nativeAdNetworkDetails: AdNetworkListener?,
) : AdNetworkAdapterBase() {

    override fun setCallback(callback: AdNetworkListener?) {
        nativeAdNetworkDetails = callback
    }

    override fun createCallback(): AdNetworkListener? {
        return getCallback()
    }

    override fun createAdapter(): Void? {
        return null
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun resolveAdObject(): Any? {
        return createAdNetworkParams().getAdObject()
    }

    override fun getCallback(): AdNetworkListener? {
        return nativeAdNetworkDetails
    }
}

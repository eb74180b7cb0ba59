/*
 * Builds InMobi params and gives them a weak reference to the ad view. The resulting extractor,
 * possibly null, becomes the loaded adapter, and a NativeAdapter is always returned.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

class WeakReferenceAdapterFactory : AdapterFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val nativeParams = InMobiAdNetworkParams(adNetworkParams)
        nativeParams.dispatchAd(WeakReference(adNetworkParams.adView))
        val extractor = nativeParams.createAdapter()
        adNetworkParams.loadedAdapter = extractor
        extractor?.getAdDataType()
        return NativeAdapter(adNetworkParams)
    }
}

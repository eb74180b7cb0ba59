package p.haeg.ads

import java.lang.ref.WeakReference

class InMobiAdapterFactory : AdapterFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val inMobiNetworkParams = InMobiAdNetworkParams(adNetworkParams)

        // A weak reference avoids keeping the ad view alive.
        inMobiNetworkParams.dispatchAd(WeakReference(adNetworkParams.adView))
        val adHandler = inMobiNetworkParams.getAdHandler()
        // Registered before start; start is skipped when no handler exists.
        adNetworkParams.setAdHandler(adHandler)
        adHandler?.start()
        return InMobiInterstitialAdapter(adNetworkParams)
    }
}

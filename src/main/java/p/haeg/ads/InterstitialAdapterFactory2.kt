/*
 * Binds the ad view weakly into INTERSTITIAL params stored on adNetworkParams. It then returns
 * InterstitialAdapter for video ads and FallbackAdapter for anything else.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

internal class InterstitialAdapterFactory2 : AdapterFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val interstitialParams = InterstitialAdParams(AdFormat.INTERSTITIAL)
        interstitialParams.bindAd(WeakReference(adNetworkParams.adView))
        adNetworkParams.setInterstitialParams(interstitialParams)

        return if (interstitialParams.isVideo()) {
            InterstitialAdapter(adNetworkParams)
        } else {
            FallbackAdapter(adNetworkParams)
        }
    }

}

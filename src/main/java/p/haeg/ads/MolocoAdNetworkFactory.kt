/*
 * Chooses a Moloco banner adapter depending on whether the params are rewarded, stores it on the
 * params and initializes it, then returns a new MolocoAdWrapper over the same params.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class MolocoAdNetworkFactory: AdapterFactory {
    override fun loadBanner(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        (if (adNetworkParams.isRewarded()) {
           MolocoBannerAd().also {
                it.setAdReference(WeakReference(adNetworkParams.getPendingAd()))
            }
        } else {
            // A registry entry that is not a MolocoAdHolder becomes null through the safe cast.
            MolocoAdObject(
                AdRegistry.getInstance().getAdInstance(
                    AdSdk.MOLOCO,
                    AdFormat.BANNER
                ) as? MolocoAdHolder?, AdMarkupFormat.UNCACHEABLE
            ).also {
                it.setAdReference(WeakReference(adNetworkParams.getAdView()))
            }
        }).also { adapter ->
            adNetworkParams.setLoadedAdapter(adapter)
            adapter.initialize()
            // This return leaves loadBanner from inside also, so the adapter itself is never
            // returned; the wrapper gets to it through the params.
            return MolocoAdWrapper(adNetworkParams)
        }
    }
}

package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdMobRewardedAdapterFactory : AdapterFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        // The rewarded branch reads pendingAd, while the other branch reads adView.
        val adapter: AdDataFinder = if (adNetworkParams.isRewarded) {
            val sdk = adNetworkParams.mediatorExtraData.mediationSdk
            AdMobInterstitialAdapter(sdk).also {
                it.fetchValue(WeakReference<Any>(adNetworkParams.pendingAd))
            }
        } else {
            val sdk = adNetworkParams.mediatorExtraData.mediationSdk
            MediatorAdExtractor(sdk, AdFormat.REWARDED, AdMarkupFormat.ADMOB_REWARDED_JSON,adNetworkParams.presenter).apply {
                fetchValue(WeakReference<Any>(adNetworkParams.adView))
            }
        }
        // The adapter is stored on the params before initialize(). The returned
        // AdMobRewardedAdapter gets those same params, not this adapter.
        adNetworkParams.loadedAdapter = adapter
        adapter.initialize()
        return AdMobRewardedAdapter(adNetworkParams)
    }
}

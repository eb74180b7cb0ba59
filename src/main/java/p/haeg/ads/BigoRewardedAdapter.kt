package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import sg.bigo.ads.api.RewardVideoAd

/**
 * Adapter for Bigo Rewarded Ads.
 */
internal class BigoRewardedAdapter(private val params: AdNetworkParams) : AdNetworkAdapterBase() {

    /**
     * Resolves the appropriate Ad object based on the mediation SDK.
     * Loads the Bigo rewarded ad for MAX, AdMob, GAM, AdMost or Gravite,
     * otherwise falls back to [AdNetworkParams.getAdView].
     */
    override fun resolveAdObject(): Any? {
        // MAX first records pending-ad state and then loads; the other listed SDKs load directly
        // with no state update.
        return when (params.getMediatorExtraData().getMediationSdk()) {
            AdSdk.MAX -> {
                loadBigoRewardedAdWithMeta()
            }

            AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                // for AdMob, GAM, AdMost and Gravite, we need to load the Bigo rewarded ad with the config
                loadBigoRewardedAd()

            }
            else -> params.getAdView()
        }
    }

    /**
     * Initializes adapter for provided Bigo Ad.
     */
    override fun createAdapter(): AdNetworkAdapter {
        return RewardedAdLoaderFactory().create(params)
    }

    /**
     * Returns the adapter parameters associated with this instance.
     *
     * @return The AdNetworkParams associated with the adapter.
     */
    override fun createAdNetworkParams(): AdNetworkParams = params

    /**
     * Initializes callback wrapper for monitoring ad events.
     */
    override fun createCallback() = null

    /**
     * Returns null when the Bigo RewardVideoAd class is absent. The registry entry must be a
     * BigoRewardedAd; any other value, including null, makes the cast throw.
     */
    fun loadBigoRewardedAd(): Any? {
        return if (ClassChecker.hasClass("sg.bigo.ads.api.RewardVideoAd")) {
            // Retrieve the Bigo rewarded ad from the registry
            val bigoAd = AdRegistry.getInstance().getAd(
                AdSdk.BIGO_ADS,
                AdFormat.REWARDED
            ) as BigoRewardedAd

            return AdObjectFactory.resolve(
                format = AdMarkupFormat.BIGO_REWARDED_OBJECT,
                targetType = RewardVideoAd::class.java,
                context = params.getAdView(),
                md = bigoAd.getConfig().getMd()
            )
        } else {
            Logger.log("Bigo class [sg.bigo.ads.api.RewardVideoAd] does not exists, please check!")
            null
        }
    }

    /**
     * Unlike loadBigoRewardedAd, this updates params first: rewarded is true exactly when the ad
     * unit resolves, and the pending ad is stored even when it is null.
     */
    fun loadBigoRewardedAdWithMeta(): Any? {
        params.getAdView().run {
            val pendingAd = AdUnitHelper.resolveAdUnit(this, AdFormat.REWARDED)
            // update rewarded state and pending ad details
            this@BigoRewardedAdapter.params.setRewarded(pendingAd != null)
            this@BigoRewardedAdapter.params.setPendingAd(pendingAd)

            // The pending-ad update above has already happened even if this check fails and null
            // is returned.
            if (ClassChecker.hasClass("sg.bigo.ads.api.RewardVideoAd")) {
                // Retrieve the Bigo rewarded ad from the registry
                val bigoAd = AdRegistry.getInstance().getAd(
                    AdSdk.BIGO_ADS,
                    AdFormat.REWARDED
                ) as BigoRewardedAd

                return AdObjectFactory.resolve(
                    format = AdMarkupFormat.BIGO_REWARDED_OBJECT,
                    targetType = RewardVideoAd::class.java,
                    context = params.getAdView(),
                    md = bigoAd.getConfig().getMd(),
                )
            } else {
                Logger.log("Bigo class [sg.bigo.ads.api.RewardVideoAd] does not exists, please check!")
                return null
            }
        }
    }
}

package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

class AdMobInterstitialAdNetwork(private val adNetworkParams: AdNetworkParams) :
    AdNetworkAdapterBase() {

    override fun createAdapter(): AdNetworkAdapter {
        return (AdMobInterstitialAdapterCreator().createAdapter(adNetworkParams))
    }

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediationSdk) {
            // MAX, AdMost and Gravite unwrap an InterstitialAd; LevelPlay is resolved through
            // reflection; every other mediator gets adView.
            AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> getInterstitialAdObject()
            AdSdk.LEVELPLAY -> getLevelPlayAdObject()
            else -> adNetworkParams.adView
        }
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createCallback(): Void? {
        return null
    }

    private fun getLevelPlayAdObject(): Any? {
        // With a presenter, bidding data is recorded on the params instead of an ad being looked
        // up.
        return if (adNetworkParams.hasPresenter()) {
            loadBiddingAd()
        } else {
            findAdFromAdapter(ReflectionProxy.instance.getLatestAd())
        }
    }

    private fun loadBiddingAd() {
        with(ReflectionProxy.instance) {
            // A null presenter skips this, because null is not equal to false; only a presenter
            // without a raw tag qualifies.
            if (canFindAdData(adNetworkParams.adView) && adNetworkParams.presenter?.hasRawTag() == false) {
                createBiddingAd(findAdData(adNetworkParams.adView, this@AdMobInterstitialAdNetwork::isCorrectAdData))
            }
        }
    }

    private fun findAdFromAdapter(ad: Any?): Any? {
        // The map is held on AdNetworkAdapterBase and shared across instances, so a placement
        // cached by an earlier lookup wins.
        if (AdNetworkAdapterBase.adObjectsByUnitId != null) {
            val obj = getCachedAdObject()
            if (obj != null) {
                return obj
            }
        }
        if(ad != null) {
            // 8 is used when no AdMob config value exists. Without an AdMob mediation adapter the
            // lookup stops with null.
            val adapter = AdObjectFactory.findAdapter(ad, "AdMob", getAdMobConfig()?.mediationAdapterDetails()?.getMd() ?: 8) ?: return null
            val adUnitAdapters =
                ReflectionUtils.getFieldValue(adapter.getObject(), "mAdUnitAdapters", Map::class.java)
            if (adUnitAdapters != null) {
                // Only the "interstitial" entry of mAdUnitAdapters is searched.
                adUnitAdapters["interstitial"]?.let { interstitialAdapter ->
                    val unitIdToAdMap =
                        ReflectionUtils.findFieldValue(interstitialAdapter, "mAdUnitIdToAd", 2, Map::class.java)
                    // An empty or missing mAdUnitIdToAd falls back to mAdUnitIdToListener.
                    unitIdToAdMap?.takeIf { it.isNotEmpty() }
                        ?.let { resolveAdFromAdUnitMap(it) }
                        ?.let { return it }
                    return resolveAdFromAdapter(interstitialAdapter)
                }
            }
        }
        return null
    }

    private fun resolveAdFromAdapter(adapter: Any): Any? {
        return ReflectionUtils.findFieldValue(
            adapter,
            "mAdUnitIdToListener",
            2,
            Map::class.java
        )?.let { map ->
            resolveAdFromAdUnitMap(map)
        }
    }

    private fun resolveAdFromAdUnitMap(map: Map<*, *>?): Any? {
        // The found map replaces the shared cache for every later lookup.
        AdNetworkAdapterBase.adObjectsByUnitId = map as Map<String, Any?>?
        val adObject = getCachedAdObject()
        // Falls back to adView when this placement id has no resolvable entry.
        return adObject ?: adNetworkParams.adView
    }


    // Matches LevelPlay ad data by its zone id or by the auction id
    private fun isCorrectAdData(identificationData: Any?): Boolean {
        if (!ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")) {
            return false
        }

        // Anything that is not LevelPlay AdData never matches.
        return with(identificationData as? AdData) {
            this?.let {
                val auctionId = adNetworkParams.mediatorExtraData.extras?.optString("auctionId") ?: ""
                val adId = it.configuration?.get("zoneId") as? String
                val auctionData = it.serverData

                // The zone id may equal either the placement id or the ad unit id.
                val isExpectedAdIDs = (adId == adNetworkParams.mediatorExtraData.placementId)
                                || (adId == adNetworkParams.mediatorExtraData.adUnitId)
                // Requires a non-empty auctionId, since contains("") is true for any server data.
                val isExpectedAuction = auctionId.isNotEmpty() && auctionData?.contains(auctionId) == true

                isExpectedAdIDs || isExpectedAuction
            } ?: false
        }
    }

    private fun getInterstitialAdObject(): Any? {
        // Without the AdMob class, adView is returned unchanged. A failed extraction is returned
        // as null, with no fallback.
        if (!ClassChecker.isClassAvailable("com.google.android.gms.ads.interstitial.InterstitialAd")) return adNetworkParams.adView

        return AdObjectFactory.extract(
            AdMarkupFormat.ADMOB_INTERSTITIAL_OBJECT,
            InterstitialAd::class.java,
            adNetworkParams.adView,
            getAdMobConfig()?.interstitialDetails()?.getMd() ?: 0
        )
    }


    private fun getCachedAdObject(): Any? {
        // Looked up by placementId, not adUnitId.
        return ReflectionProxy.instance.resolveAd(
            AdNetworkAdapterBase.adObjectsByUnitId?.get(adNetworkParams.mediatorExtraData.placementId)
        )
    }


    private fun getAdMobConfig(): AdMobInterstitialConfig? {
        return AdRegistry.instance.getConfig(
            AdSdk.ADMOB,
            AdFormat.INTERSTITIAL
        ) as? AdMobInterstitialConfig
    }


    private fun createBiddingAd(biddingData: Any?): Any? {
        return SafeRunner.runSafely {
            // rewarded and pendingAd are always set together: data present sets both, null clears
            // both. The block always yields null.
            if (biddingData != null) {
                adNetworkParams.rewarded = true
                adNetworkParams.pendingAd = biddingData
            } else {
                adNetworkParams.rewarded = false
                adNetworkParams.pendingAd = null
            }
            null
        }
    }
}

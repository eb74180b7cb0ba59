/*
 * Places its own InterstitialAdUnitListener between a Prebid interstitial and the app's listener
 * taken from mediationParams. Each event goes first to the base class's adListener or incident
 * reporter, then to the app. On load it does one of three things: reports an unverified SDK state,
 * reports a Prebid-rendered ad and may switch adListener to the registered network adapter, or
 * passes a GAM-rendered ad to a GamInterstitialAdapter whose callbacks reach the app as Prebid
 * events. The Prebid NetworkConfig is read in init and again on each refresh.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener
import org.prebid.mobile.rendering.bidding.interfaces.InterstitialEventHandler

class PrebidInterstitialAdapter(override val mediationParams: MediationParams) :
    AdAdapterBase<InterstitialAdUnit>(mediationParams) {

    /**
     * Null when mediationParams.adListener is not an InterstitialAdUnitListener; every forward to
     * the app is then skipped.
     */
    private var externalListener: InterstitialAdUnitListener? = null
    private var prebidListener: InterstitialAdUnitListener? = null
    /**
     * Null when AdRegistry holds no Prebid interstitial entry or holds something other than a
     * NetworkConfig; the md values passed to castAdObject are then null.
     */
    private var sdkConfig: NetworkConfig? = null

    override fun onPauseAd() {}

    override fun onResumeAd() {}

    override fun onRefresh() {
        super.onRefresh()
        loadSdkConfig()
    }

    override fun onDestroyAd() {}

    /**
     * Returns the wrapping listener, not the app's, so events reach the app only after the adapter
     * has handled them.
     */
    override fun getListener(): InterstitialAdUnitListener? {
        return prebidListener
    }

    /**
     * Kotlin runs initializers in source order, so this block runs after the null initializers
     * above; placed above them, its assignments would be reset to null.
     */
    init {
        loadSdkConfig()
        externalListener = mediationParams.adListener as? InterstitialAdUnitListener
        createListener()
        initCallbacks()
    }

    /**
     * Casts the ad unit to its InterstitialEventHandler using the configured md and stores its
     * creative id in the shared mediatorCreativeId (null if the cast fails). It returns that id
     * with the ad unit as PREBID interstitial data.
     */
    fun buildMediatorData(
        view: InterstitialAdUnit,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        val event = AdObjectFactory.castAdObject(
            InterstitialEventHandler::class.java,
            view, sdkConfig?.prebidDetails?.md
        )
        mediatorCreativeId = event?.let { AdInspector.getCreativeId(it) }
        return MediatorExtraData(
            AdSdk.PREBID,
            view,
            AdFormat.INTERSTITIAL,
            mediatorCreativeId
        )
    }

    private fun createListener() {
        prebidListener = object : InterstitialAdUnitListener {

            override fun onAdClicked(ad: InterstitialAdUnit?) {
                adListener?.onAdClicked()
                externalListener?.onAdClicked(ad)
            }

            override fun onAdClosed(ad: InterstitialAdUnit?) {
                adListener?.onAdClosed()
                adListener?.onStop()
                externalListener?.onAdClosed(ad)
            }

            // The incident reporter is stopped before either listener hears of the display.
            override fun onAdDisplayed(interstitialAdUnit: InterstitialAdUnit?) {
                incidentReporter.stop()
                adListener?.onAdDisplayed(interstitialAdUnit)
                externalListener?.onAdDisplayed(interstitialAdUnit)
            }

            // Failures reach only the app's listener; adListener is not told.
            override fun onAdFailed(interstitialAdUnit: InterstitialAdUnit?, exception: AdException?) {
                externalListener?.onAdFailed(interstitialAdUnit, exception)
            }

            // onLoadAd runs first on every load. If SdkManager gives a not-verified reason, the
            // app still gets onAdLoaded, and the incident is then reported with AdSdk.NONE and an
            // empty unit id when none is set. With no reason, a null ad reaches neither listener.
            override fun onAdLoaded(ad: InterstitialAdUnit?) {
                onLoadAd()
                val reason = SdkManager.instance.notVerifyReason
                if (reason != null) {
                    externalListener?.onAdLoaded(ad)
                    incidentReporter.onAdNotVerified(
                        arActivityRef.get(),
                        AdFormat.INTERSTITIAL,
                        AdSdk.NONE,
                        mediationParams.mediationUnitId ?: "", reason, arListener
                    )
                } else {
                    if (ad != null) {
                        if (AdInspector.isValidAd(ad)) {
                            handlePrebidLoad(ad)
                            externalListener?.onAdLoaded(ad)
                        } else {
                            // Ad was rendered through GAM: hand it over to the GAM interstitial adapter
                            val gamAdObject = AdObjectFactory.castAdObject(
                                AdManagerInterstitialAd::class.java,
                                ad, sdkConfig?.networkDetails?.md
                            )
                            // The GAM adapter is kept nowhere; it gets the cast GAM object, null
                            // if the cast fails, and its events reach the app through
                            // createGamCallback.
                            GamInterstitialAdapter(
                                mediationParams.copy(
                                    adObject = AHGamInterstitialAd(),
                                    adListener = createGamCallback(ad, gamAdObject)
                                )
                            ).onAdReady(gamAdObject)
                        }
                    }
                }
            }

            // Maps GAM load and full-screen callbacks onto the app's listener, always passing
            // prebidAd so the app sees one ad. GAM errors become AdException carrying the GAM
            // message. The apply block sets gamAd's full-screen callback as a side effect and
            // skips it when gamAd is null. adListener receives none of these events.
            private fun createGamCallback(prebidAd: InterstitialAdUnit, gamAd: AdManagerInterstitialAd?) = object: AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(gamAd: AdManagerInterstitialAd) {
                    externalListener?.onAdLoaded(prebidAd)
                }

                override fun onAdFailedToLoad(gamError: LoadAdError) {
                    externalListener?.onAdFailed(prebidAd, AdException("SDK internal error", gamError.message))
                }

            }.apply {
                gamAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        externalListener?.onAdClosed(prebidAd)
                    }

                    override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
                        externalListener?.onAdFailed(prebidAd, AdException("SDK internal error", gamError.message))
                    }

                    override fun onAdShowedFullScreenContent() {
                        externalListener?.onAdDisplayed(prebidAd)
                    }

                    override fun onAdClicked() {
                        externalListener?.onAdClicked(prebidAd)
                    }

                    override fun onAdImpression() {
                    }
                }
            }

            // Reports mediator data. When a network adapter is registered and isFormatReady says
            // the interstitial format is not ready, it makes that adapter the adListener, so later
            // click, close and display events go there. Exceptions are logged, so the caller still
            // tells the app.
            fun handlePrebidLoad(view: InterstitialAdUnit) {
                try {
                    val mediatorData = buildMediatorData(view, null, null)
                    reportAdEvent(view, mediatorData, "PrebidInterstitialAdapter")
                    if (!isFormatReady(
                            arAdNetworkAdapter,
                            AdFormat.INTERSTITIAL
                        ) && arAdNetworkAdapter != null
                    ) {
                        adListener = arAdNetworkAdapter?.adapter
                        adListener?.onAdLoaded(arAdNetworkAdapter?.adObject)
                    }
                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
    }

    private fun loadSdkConfig() {
        sdkConfig = AdRegistry.getInstance()
            .getAdConfig(AdSdk.PREBID, AdFormat.INTERSTITIAL) as? NetworkConfig
    }
}

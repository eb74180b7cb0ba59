/*
 * Bridges Yandex interstitial loading into the mediation pipeline. The base class takes
 * loadListener from getLoadListener. On a load, loadListener stores the ad weakly, attaches
 * eventListener and builds extra data and network params. In the params' coroutine scope it
 * creates adHolder and hands the ad to callback, and it notifies the publisher's listener on the
 * main thread only after that work ends. Load failures and show, dismiss and click events are
 * relayed directly.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YandexInterstitialAdapter(mediationParams: MediationParams) : AdAdapterBase<InterstitialAd>(mediationParams) {

    /**
     * The publisher's own listener; null when the mediation params hold some other listener type.
     */
    var listener: InterstitialAdLoadListener? =
        mediationParams.getAdListener() as? InterstitialAdLoadListener

    init {
        // Kotlin runs this after listener is set but before loadListener and eventListener below
        // are assigned.
        onInit()
    }

    override fun onPreload() {}

    override fun createAdInfo(view: InterstitialAd?,creativeId:String?,excludedData : Any?): MediatorExtraData {
        // Records the ad unit ID on the adapter as a side effect of building the extra data.
        adUnitId = view?.info?.adUnitId
        return MediatorExtraData(
            AdSdk.YANDEX,
            view,
            AdFormat.INTERSTITIAL,
            adUnitId
        )
    }

    override fun onRelease() {
    }

    override fun getLoadListener(): InterstitialAdLoadListener? {
        return loadListener
    }

    private val loadListener: InterstitialAdLoadListener =
        object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Clears earlier state before the new ad is stored, so data from different loads
                // is not mixed.
                resetState()
                adRef = WeakReference(interstitialAd)
                interstitialAd.setAdEventListener(eventListener)
                val extraData = createAdInfo(adRef?.get(), null,null)
                val params = createNetworkParams(
                    interstitialAd, extraData, "YandexMediationAdapter")

                params.getCoroutineScope().launch {
                    adHolder = AdHolderUtil.create(params)
                    // When checkAdState returns true, callback is not set, yet the completion
                    // handler below still notifies the publisher.
                    if (checkAdState(adHolder, AdFormat.INTERSTITIAL)
                    ) return@launch

                    callback = adHolder.getAdapter2()
                    callback?.onAdLoaded(adHolder.getAdObject())
                }.invokeOnCompletion {
                    CoroutineProvider.getScope().launch(Dispatchers.Main) {
                        listener?.onAdLoaded(interstitialAd)
                    }
                }
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // Failures skip adHolder creation and go straight to the publisher.
                listener?.onAdFailedToLoad(error)
            }
        }

    override fun onCleanup() {
    }

    private val eventListener: InterstitialAdEventListener =
        object : InterstitialAdEventListener {
            override fun onAdShown() {
                // Passes the weakly held ad, which may already be null.
                callback?.onAdShown(adRef?.get())
            }

            override fun onAdFailedToShow(adError: AdError) {

            }

            override fun onAdDismissed() {
                callback?.onAdClosed()
            }

            override fun onAdClicked() {
                callback?.onAdClicked()
            }

            override fun onAdImpression(impressionData: ImpressionData?) {}
        }
}

/*
 * Bridges a myTarget interstitial to the mediation layer. The publisher's listener is looked up,
 * and internalListener receives each myTarget callback, updates ad data and tracking state, then
 * forwards the same event to the publisher. On load, the ad is held weakly, extra data is built,
 * and the ad data is assembled inside coroutineScope before the publisher sees onLoad.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.InterstitialAd
import com.my.target.common.models.IAdLoadingError
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyTargetInterstitialAdapter(val mediationParams: MediationParams) : AdAdapterBase<InterstitialAd>(mediationParams) {

    private var externalListener: InterstitialAd.InterstitialAdListener? = null

    init {
        initListeners()
    }

    override fun resolveListener() {
        // Prefers the listener supplied through mediationParams when it has the interstitial
        // listener type. Otherwise it falls back to the listener set on the ad still held by
        // adReference, and stays null if neither exists.
        externalListener =
            mediationParams.adListener as? InterstitialAd.InterstitialAdListener ?: adReference?.get()?.listener
    }

    override fun onDestroyAd() {

    }

    override fun onCleanup() {

    }

    override fun getListener(): Any {
        return internalListener
    }

    val internalListener = object : InterstitialAd.InterstitialAdListener {
        override fun onLoad(ad: InterstitialAd) {
            notifyDataRefresh()
            adReference = WeakReference(ad)
            val myTargetExtraData = buildAdData(ad, null, null)
            myTargetExtraData.adSdk = (AdSdk.MYTARGET)
            // When coroutineScope is null the block never runs, so neither the ad data nor the
            // publisher's onLoad happens.
            coroutineScope?.launch {
                adData = AdDataBuilder().build(buildAdResponse(ad, myTargetExtraData, "MyTargetMediationAdapter"))
                adData!!.onAdLoaded(ad)
                // The publisher's listener is notified on the main thread
                withContext(Dispatchers.Main) {
                    externalListener?.onLoad(ad)
                }
            }
        }

        override fun onNoAd(error: IAdLoadingError, ad: InterstitialAd) {
            externalListener?.onNoAd(error, ad)
        }

        override fun onDisplay(ad: InterstitialAd) {
            trackingHelper.stop()
            // Passes the weakly held ad, which is null if it has been collected, rather than the
            // callback argument.
            adData?.onAdDisplayed(adReference?.get())
            externalListener?.onDisplay(ad)
        }

        override fun onDismiss(ad: InterstitialAd) {
            adData?.onAdClosed()
            adData?.onStop()
            externalListener?.onDismiss(ad)
        }

        override fun onVideoCompleted(ad: InterstitialAd) {
            externalListener?.onVideoCompleted(ad)
        }

        override fun onClick(ad: InterstitialAd) {
            adData?.onAdClicked()
            externalListener?.onClick(ad)
        }

        fun onFailedToShow(ad: InterstitialAd) {
        }

    }

    fun getAdSource(ad: InterstitialAd?): String {
        return ad?.adSource ?: ""
    }

    override fun buildAdData(view: InterstitialAd, creativeId: String?, excludedData: Any?): MediatorExtraData {
        val source = getAdSource(view)
        adSource = source
        return MediatorExtraData(AdSdk.MYTARGET, view, AdFormat.INTERSTITIAL, source)
    }
}

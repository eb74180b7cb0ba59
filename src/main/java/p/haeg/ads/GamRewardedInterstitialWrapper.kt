/*
 * Adapts a Google Mobile Ads rewarded interstitial to the SDK's mediation layer, routing its load
 * and full-screen events to the publisher's listeners. LoadCallback checks verification, stores
 * the loaded ad in adRef, picks a mediator name from the response, then on a coroutine builds and
 * reports extra data before forwarding the load on the main thread. After the publisher's own
 * full-screen callback is saved, FullScreenListener is installed on the ad and relays each show
 * event to it. The timeout task made at load lives in pending until release cancels it.
 */
package p.haeg.ads

import android.text.TextUtils
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.gam.rewardedinterstitial.AHGAMRewardedInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamRewardedInterstitialWrapper (
    private val mediationParams: MediationParams,
) : AdAdapterBase<AHGAMRewardedInterstitialAd>(mediationParams) {

    /**
     * Holds the callback the publisher had set on the ad before showCallback replaced it, so show
     * events still reach the publisher.
     */
    var fullScreenCallback: FullScreenContentCallback? = null
    private var pending: AdTimeoutTask? = null

    override val loadCallback = LoadCallback()
    private val showCallback = FullScreenListener()

    override fun onCreate() {}

    override val createLoadCallback: RewardedInterstitialAdLoadCallback
        get() = loadCallback

    override fun attachCallbacks() {
        // adapter is only set by the load path, so before a successful load nothing is attached.
        if (adapter != null) {
            val ad: RewardedInterstitialAd? =  adRef.get()?.rewardedInterstitialAd
            ad?.setFullScreenContentCallback(showCallback)
        }
    }

    override fun onDestroy() {}

    override fun buildAdInfo(
        view: AHGAMRewardedInterstitialAd,
        creativeId: String?,
        excludedData: Any?,
    ): MediatorExtraData {
        val ad = view.rewardedInterstitialAd
        // Also records the ad unit id on the wrapper as a side effect; a null ad leaves it null.
        this.adUnitId = ad?.adUnitId
        val extraData = MediatorExtraData(AdSdk.GAM, ad, AdFormat.REWARDED_INTERSTITIAL, ad?.adUnitId)
        return extraData
    }

    private fun clearPending() {
        pending?.cancel()
        pending = null
    }

    /**
     * Drops the publisher callback before the base release runs, then cancels any pending timeout
     * task.
     */
    override fun release() {
        fullScreenCallback = null
        super.release()
        clearPending()
    }

    inner class FullScreenListener : FullScreenContentCallback() {

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            reporter?.stop()
            // The adapter is told about the show before the publisher callback and onShown run.
            adapter?.onAdShown(adRef.get()?.rewardedInterstitialAd)
            fullScreenCallback?.onAdShowedFullScreenContent()
            onShown()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            fullScreenCallback?.onAdFailedToShowFullScreenContent(adError)
            // After a failed show the ad is detached and dropped, so it cannot be shown again from
            // adRef.
            clearAd()
            onShowFailed()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            fullScreenCallback?.onAdImpression()
        }

        override fun onAdClicked() {
            super.onAdClicked()
            fullScreenCallback?.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()

            adapter?.onAdClosed()
            eventBus.whenIdle(emptyArray()) { // take care of all pending events before destroying and releasing all resources
                onReset()
                // The publisher's dismissal callback and onClosed are posted to the UI thread,
                // while clearAd below runs in the idle block itself.
                runOnUiThread {
                    fullScreenCallback?.onAdDismissedFullScreenContent()
                    onClosed()
                }
                clearAd()
            }
        }

        /**
         * Detaches the listener before dropping the ad so the old ad object no longer reports into
         * this wrapper.
         */
        private fun clearAd() {
            adRef.get()?.rewardedInterstitialAd?.fullScreenContentCallback = null
            adRef.get()?.rewardedInterstitialAd = null
        }
    }

    inner class LoadCallback : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            super.onAdLoaded(ad)
            onReset()
            val notVerifiedReason = SdkManager.instance.getNotVerifyReason()
            // When not verified, the publisher still gets onAdLoaded, but the ad is not stored, no
            // callbacks are attached and only the not-verified report is sent.
            if (notVerifiedReason != null) {
                mediationParams.adListener?.let {
                    (it as? RewardedInterstitialAdLoadCallback)?.onAdLoaded(ad)
                }
                reporter?.onAdNotVerified(
                    adRef?.get(),
                    AdFormat.REWARDED_INTERSTITIAL,
                    AdSdk.NONE,
                    ad.adUnitId,
                    notVerifiedReason,
                    listener
                )
                return
            }

            adRef.get()?.rewardedInterstitialAd = ad

            var adapterClassName: String? = null

            for (adapterResponse in ad.responseInfo.adapterResponses) {
                if (adapterResponse.adError == null && !TextUtils.isEmpty(adapterResponse.adapterClassName)) {
                    adapterClassName = adapterResponse.adapterClassName
                    break
                }
            }

            val defaultMediatorName = adapterClassName ?: AdSdk.GAM.getName()

            scope.launch {
                val ahAd = adRef.get()
                val extraData = buildAdInfo(ahAd, null, null)
                ad.responseInfo.setResponseExtra(extraData)
                ad.setAdResponseExtra(extraData, defaultMediatorName)
                val callback = mediationParams.adListener as? RewardedInterstitialAdLoadCallback

                reportAd(ad, extraData,defaultMediatorName)
                // When canShow returns true the coroutine stops here, so the publisher is never
                // told of the load.
                if (canShow(adapterBase, AdFormat.REWARDED_INTERSTITIAL)) return@launch

                adapter = adapterBase?.adapter
                adapter?.onAdLoaded(adapterBase?.adObject)
                // Publisher callbacks run on the main thread; the existing callback must be saved
                // before attachCallbacks overwrites it with showCallback.
                withContext(Dispatchers.Main) {
                    callback?.onAdLoaded(ad)
                    onLoaded()
                    attachPresenter(ad)
                    fullScreenCallback = ad.fullScreenContentCallback
                    attachCallbacks()
                }
            }
        }

        /**
         * A load failure is only forwarded; no wrapper state changes.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            mediationParams.adListener?.let {
                (it as? RewardedInterstitialAdLoadCallback)?.onAdFailedToLoad(loadAdError)
            }
        }

        private fun attachPresenter(
            ad: RewardedInterstitialAd,
        ) {
            // The task gets a getter and setter for the ad's paid event listener and is kept in
            // pending so clearPending can cancel it.
            pending = AdTimeoutTask(
                { ad.onPaidEventListener },
                { ad.onPaidEventListener = it },
                scope,
                eventBus
            )
        }
    }
}

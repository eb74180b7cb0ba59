/*
 * Adapts a loaded AdMob rewarded interstitial into the SDK's tracking flow. The adapter is the
 * load callback; a successful load stores the ad, picks a network name, collects data and reports
 * mediation off the main thread. When checkAvailability returns false, it notifies listeners on
 * the main thread, saves the publisher's full-screen callback and puts its own in its place.
 * FullScreenCallback then forwards each show event to both adListener and the saved publisher
 * callback, and dismissal or a failed show clears the ad references.
 */
package p.haeg.ads

import android.text.TextUtils
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.admob.rewardedinterstitial.AHAdmobRewardedInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardedInterstitialAdapter(
    private val mediationParams: MediationParams
) : AdAdapterBase<AHAdmobRewardedInterstitialAd>(mediationParams) {

    private var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Created in setupAd after each verified load; clearPendingCheck cancels it and sets it to
     * null.
     */
    private var pendingCheck: AdTimeoutTask? = null
    private val loadCallback = LoadCallback()
    private val contentCallback = FullScreenCallback()

    override fun clearAdCallbacks() {}

    override fun getAdLoadCallback(): RewardedInterstitialAdLoadCallback = loadCallback

    /**
     * Returns the same LoadCallback instance as getAdLoadCallback.
     */
    override fun getLoadCallback(): RewardedInterstitialAdLoadCallback = getAdLoadCallback()

    override fun prepareAd() {}

    override fun applyFullScreenCallback() {
        if (adListener != null) {
            adRef.get()?.rewardedInterstitialAd?.fullScreenContentCallback = contentCallback
        }
    }

    override fun buildAdResult(view: AHAdmobRewardedInterstitialAd, creativeId: String?, excludedData: Any?): MediatorExtraData {
        val rewardedInterstitialAd = view.rewardedInterstitialAd
        adUnitId = rewardedInterstitialAd?.adUnitId
        return MediatorExtraData(
            AdSdk.ADMOB,
            rewardedInterstitialAd,
            AdFormat.REWARDED_INTERSTITIAL,
            rewardedInterstitialAd.adUnitId
        )
    }

    inner class LoadCallback : RewardedInterstitialAdLoadCallback() {

        /**
         * If the publisher's callback is not a RewardedInterstitialAdLoadCallback, the cast gives
         * null and the failure is passed to no one.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            (mediationParams.publisherLoadCallback as? RewardedInterstitialAdLoadCallback)
                ?.onAdFailedToLoad(error)
        }

        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            super.onAdLoaded(ad)
            // The reason is read before resetState runs; a non-null value sends the ad down the
            // unverified branch.
            val notVerifyReason = SdkManager.instance.getNotVerifyReason()
            resetState()
            if (adRef.get() != null && notVerifyReason == null) {
                adRef.get()?.setRewardedInterstitialAd(ad)

                // The first adapter that answered without an error names the serving network
                val networkName = ad.responseInfo.adapterResponses
                    .firstOrNull { it.adError == null && !TextUtils.isEmpty(it.adapterClassName) }
                    ?.adapterClassName
                    ?: AdSdk.ADMOB.getName()

                // Data collection and reporting run in the adapter's scope; only the listener
                // calls and callback swap below switch to the main thread.
                scope.launch {
                    val ahAd = adRef.get()

                    val extraData = buildAdResult(ahAd, null, null)
                    AdmobDataCollector.collectResponseInfo(ad.responseInfo, extraData)
                    AdmobDataCollector.collectAdInfo(ad, extraData, networkName)
                    val sdkAdListener =
                        mediationParams.publisherLoadCallback as? RewardedInterstitialAdLoadCallback
                    reportMediation(ad, extraData, networkName)

                    // When this returns true, neither adListener nor the publisher's load callback
                    // is called from here.
                    val isNonHb = checkAvailability(adData, AdFormat.REWARDED_INTERSTITIAL)

                    if (!isNonHb) {
                        adListener = adData?.adapter

                        adListener?.onAdLoaded(adData?.adObject)

                        // Order matters: the publisher sees onAdLoaded first, then the timeout
                        // task is set up, then the publisher's full-screen callback is saved, and
                        // only then replaced.
                        withContext(Dispatchers.Main) {
                            sdkAdListener?.onAdLoaded(ad)
                            setupAd(ad)
                            afterAdLoaded()
                            setFullScreenContentCallback(ad.fullScreenContentCallback)
                            applyFullScreenCallback()
                        }

                    }
                }

            } else {
                (mediationParams.publisherLoadCallback as? RewardedInterstitialAdLoadCallback)
                    ?.onAdLoaded(ad)
                // The publisher still gets onAdLoaded in the else branch; the tracker is told only
                // when a verification reason exists, not when the wrapper was missing.
                if (notVerifyReason != null) {
                    tracker.onAdNotVerified(
                        adRef.get(),
                        AdFormat.REWARDED_INTERSTITIAL,
                        AdSdk.NONE,
                        ad.adUnitId,
                        notVerifyReason,
                        listener
                    )
                }
            }
        }

        /**
         * Hands AdTimeoutTask a getter and setter for the ad's onPaidEventListener, plus the
         * shared scope and taskQueue.
         */
        private fun setupAd(rewardedInterstitialAd: RewardedInterstitialAd) {
            pendingCheck = AdTimeoutTask(
                { rewardedInterstitialAd.onPaidEventListener },
                { rewardedInterstitialAd.onPaidEventListener = it },
                scope,
                taskQueue,
            )
        }

    }

    inner class FullScreenCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            adListener?.onAdClicked()
            getFullScreenContentCallback()?.onAdClicked()
        }

        /**
         * adListener hears the close at once; the reset, the publisher's dismiss callback (posted
         * through ClassChecker.backToMain) and the reference cleanup wait until taskQueue is idle.
         */
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            adListener?.onAdClosed()
            taskQueue.whenIdle {
                resetState()
                ClassChecker.backToMain {
                    onDismissedCallback(this@RewardedInterstitialAdapter)
                }
                clearAdReferences()
            }
        }

        /**
         * The publisher is told first, then the references are cleared, and afterAdFailedToShow
         * runs last.
         */
        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            getFullScreenContentCallback()?.onAdFailedToShowFullScreenContent(error)
            clearAdReferences()
            afterAdFailedToShow()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            getFullScreenContentCallback()?.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // The tracker is stopped before any listener hears that the ad is showing.
            tracker.stop()
            adListener?.onAdShowedFullScreenContent(adRef.get()?.rewardedInterstitialAd)
            getFullScreenContentCallback()?.onAdShowedFullScreenContent()
            afterAdShown()
        }

        private fun clearAdReferences() {
            // Detaches the callback from the ad the wrapper holds before clearing the wrapper's
            // ad.
            adRef.get()?.rewardedInterstitialAd?.fullScreenContentCallback = null
            adRef.get()?.setRewardedInterstitialAd(null)
        }

        private fun onDismissedCallback(adapter: RewardedInterstitialAdapter) {
            // Uses the adapter's saved callback, not the ad's, so it still works after
            // clearAdReferences has cleared the ad.
            adapter.getFullScreenContentCallback()?.onAdDismissedFullScreenContent()
            adapter.afterAdDismissed()
        }

    }

    fun getFullScreenContentCallback(): FullScreenContentCallback? = fullScreenContentCallback

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        fullScreenContentCallback = callback
    }

    fun clearPendingCheck() {
        // Safe to call repeatedly; a second call finds null and does nothing.
        pendingCheck?.cancel()
        pendingCheck = null
    }

    override fun destroy() {
        // The saved callback is dropped first, so events forwarded after this reach no publisher
        // callback; the pending task is cancelled after the base destroy.
        fullScreenContentCallback = null
        super.destroy()
        clearPendingCheck()
    }

}

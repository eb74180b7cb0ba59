/*
 * Wraps a LevelPlay rewarded ad so that the SDK's callbacks pass through an inner proxy listener
 * before they reach the app's own listener. On load or on an info change, the proxy resets state,
 * records the ad info and starts a coroutine that builds mediator data and reports the load.
 * Display, reward and close callbacks are then gated on that data, on whether the ad was blocked,
 * and on the displayed and rewarded flags. When SdkManager.notVerifyReason is non-null, most
 * callbacks skip this logic and forward straight to the app.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The init block runs in order: config lookup, impression listener registration, format
 * registration, then the cast of mediationParams.adListener, which throws if a non-null listener
 * is of another type.
 */
class LevelPlayRewardedAdWrapper(mediationParams: MediationParams) : AdAdapterBase<LevelPlayRewardedAd>(mediationParams) {

    private var adConfig: LevelPlayAdConfig? = null
    private var loadJob: Job? = null
    /**
     * Holds the ad info whose network the current load belongs to; isSameNetwork compares incoming
     * callbacks against it, and clearState sets it back to null.
     */
    private var currentAdInfo: LevelPlayAdInfo? = null
    /**
     * Lets onAdRewarded forward at most once per load; clearState and startLoad reset it.
     */
    private val rewardGiven = AtomicBoolean(false)
    /**
     * Set once a display has been reported; it gates onAdClosed and stops onAdBlocked from showing
     * again.
     */
    private val adDisplayed = AtomicBoolean(false)
    val userListener: LevelPlayRewardedAdListener?

    init {
        loadAdConfig()
        ImpressionListenerRegistry.registerListener(scope, eventTracker)
        ReflectionProxy.registerFormat(AdFormat.REWARDED)
        userListener = mediationParams.adListener as LevelPlayRewardedAdListener?
        initEvents()
    }

    /**
     * This single instance is what both getAdListener and getListenerProxy return.
     */
    val adListenerProxy = BannerWebViewListener()

    override fun clearState() {
        // The load job is cancelled before the base state is cleared, so a running load stops at
        // its next ensureActive check instead of reporting into reset state.
        cancelLoadJob()
        super.clearState()
        rewardGiven.set(false)
        adDisplayed.set(false)
        currentAdInfo = null
    }

    override fun onAdPaused() {}

    override fun onAdResumed() {}

    private fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    override fun getAdListener(): LevelPlayRewardedAdListener {
        return getListenerProxy()
    }

    override fun getListenerProxy(): LevelPlayRewardedAdListener {
        return adListenerProxy
    }

    private fun loadAdConfig() {
        adConfig = AdRegistry.getInstance()
            .findAdNetwork(AdSdk.LEVELPLAY, AdFormat.REWARDED) as? LevelPlayAdConfig
    }


    /**
     * Builds an adapter holder from the current ad object, with md from the config or 3 when none
     * is set. It then reflectively calls the no-argument declared method named by ReflectionProxy
     * on the holder's parent, and returns quietly if the holder or its parent is null.
     */
    private fun invokeShowAd() {
        SafeRunner.run {
            val adapterHolder = AdObjectFactory.createAdapterHolder(
                AdMarkupFormat.LEVELPLAY_INFO,
                LevelPlayAdInfo::class.java,
                adRef?.get(),
                adConfig?.networkDetails?.md ?: 3
            )

            val holderParent = adapterHolder?.parent ?: return@run

            val methodName = ReflectionProxy.getMethodName()
            val showMethod = holderParent.javaClass.getDeclaredMethod(methodName)
            showMethod.isAccessible = true
            showMethod.invoke(holderParent)
        }
    }

    override fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        super.onAdBlocked(reasons)
        // A replacement is shown only when nothing has been displayed yet for this load.
        if (adDisplayed.get()) return
        invokeShowAd()
    }

    override fun onCleanup() {
        super.onCleanup()
        cancelLoadJob()
    }

    override fun onDestroy() {

    }

    /**
     * Repeats the config lookup and format registration from init, so a refresh picks up the
     * current network config.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadAdConfig()
        ReflectionProxy.registerFormat(AdFormat.REWARDED)
    }

    override fun createAdInstance(
        view: LevelPlayRewardedAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // Besides building the result, this stores the ad unit id in the base class's adUnitId.
        adUnitId = view.adUnitId
        return MediatorExtraData(AdSdk.LEVELPLAY, view, AdFormat.REWARDED, adUnitId)
    }

    fun isSameNetwork(adInfoOnDisplay: LevelPlayAdInfo): Boolean {
        return adInfoOnDisplay.adNetwork == currentAdInfo?.adNetwork
    }

    /**
     * Clears the reward flag and launches the load on scope, returning the job so that callers can
     * chain a display notification onto its completion.
     */
    fun startLoad(adInfo: LevelPlayAdInfo): Job? {
        rewardGiven.set(false)
        SafeRunner.run {
            loadJob = scope.launch {
                // Callers set currentAdInfo to this same adInfo just before calling, so on those
                // paths the check passes; it only exits if another callback has since replaced it.
                if (!isSameNetwork(adInfo)) return@launch
                ensureActive()
                val adNetwork = adInfo.adNetwork
                val adInstance = adRef?.get()?.let { ad ->
                    createAdInstance(ad, null, null).apply {
                        this.setInstanceId(adInfo.instanceId)
                        this.adInfo = ReflectionProxy.toAdInfo(adInfo)
                    }
                }
                coroutineContext.ensureActive()
                notifyLoaded(adRef?.get(), adInstance, adNetwork)

                coroutineContext.ensureActive()
                // the loaded callback is only reported when checkAdFormat returns false
                if (checkAdFormat(adData, AdFormat.REWARDED)) return@launch
                rewardCallback = adData!!.rewardCallback
                rewardCallback?.onAdLoaded(adData!!.adObjectRef)
            }
        }
        return loadJob
    }

    inner class BannerWebViewListener : LevelPlayRewardedAdListener {

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            // With a verification-failure reason set, a display is reported directly, with no
            // reload.
            if (SdkManager.notVerifyReason != null) {
                notifyDisplayedInternal(adInfo)
                return
            }
            // A display is reported directly only when load data exists for the same network;
            // otherwise the ad is reloaded first.
            if (adData != null && isSameNetwork(adInfo)) {
                notifyDisplayedInternal(adInfo)
            } else {
                loadAndShow(adInfo)
            }
        }

        private fun loadAndShow(adInfo: LevelPlayAdInfo) {
            try {
                clearState()
                currentAdInfo = adInfo
                // The completion handler also runs when the job is cancelled or fails, so a
                // display is still reported on the main thread in those cases.
                startLoad(adInfo)?.invokeOnCompletion {
                    scope.launch(Dispatchers.Main) {
                        notifyDisplayedInternal(adInfo)
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.log(e)
                // If setting up the load throws, the app still receives its display callback.
                userListener?.onAdDisplayed(adInfo)
            }
        }

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            rewardCallback?.onAdClicked()
            userListener?.onAdClicked(adInfo)
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            if (SdkManager.notVerifyReason != null) {
                userListener?.onAdClosed(adInfo)
                return
            }
            // A close that arrives before any display was recorded is not forwarded to the app.
            if (!adDisplayed.get()) return
            rewardCallback?.onAdClosed()

            // Forwarding of the close to the app and clearing of the ad state wait until the
            // tracker is idle for these four events.
            eventTracker.whenIdle(
                EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                EventType.ON_AD_BLOCKED,
                EventType.ON_AD_CLOSED
            ) {
                scope.launch(Dispatchers.Main) {
                    userListener?.onAdClosed(adInfo)
                    clearAdState()
                }
            }
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            // Display failures of a blocked ad are kept from the app and do not trigger a close.
            if (hasBlockedAd()) return
            userListener?.onAdDisplayFailed(error, adInfo)
            notifyAdClosed()
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            if (SdkManager.notVerifyReason != null) {
                userListener?.onAdInfoChanged(adInfo)
                return
            }
            clearState()
            currentAdInfo = adInfo
            startLoad(adInfo)
            userListener?.onAdInfoChanged(adInfo)
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            userListener?.onAdLoadFailed(error)
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            // State is cleared first, so the flags and any load job left from the previous ad do
            // not carry over.
            clearState()
            val notVerifyReason = SdkManager.notVerifyReason
            if (notVerifyReason != null) {
                onLoadedInternal(adInfo)
                // The app still gets its load callback, and the report listener is then told that
                // the ad is not verified, with AdSdk.NONE.
                reportListener?.onAdNotVerified(
                    adRef?.get(),
                    AdFormat.REWARDED,
                    AdSdk.NONE,
                    adInfo.adUnitId,
                    notVerifyReason,
                    ahListener
                )
                return
            }
            currentAdInfo = adInfo
            startLoad(adInfo)
            onLoadedInternal(adInfo)
        }

        private fun onLoadedInternal(adInfo: LevelPlayAdInfo) {
            userListener?.onAdLoaded(adInfo)
        }

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
            if (SdkManager.notVerifyReason != null) {
                userListener?.onAdRewarded(reward, adInfo)
                return
            }
            // Example: two onAdRewarded calls for one load forward only the first; the second
            // finds the flag set and is dropped until clearState or startLoad resets it.
            if (!hasBlockedAd() && !rewardGiven.get()) {
                rewardGiven.set(true)
                userListener?.onAdRewarded(reward, adInfo)
            }
        }

        private fun notifyDisplayedInternal(adInfo: LevelPlayAdInfo) {
            // Marks the ad as displayed and stops the report listener. If a reward callback
            // exists, it prepares the reporting adapter before that callback fires, then notifies
            // the app and the base class.
            adDisplayed.set(true)
            reportListener?.stop()
            if (rewardCallback != null) {
                prepareAdData()
                rewardCallback?.onAdDisplayed(adRef?.get())
            }
            userListener?.onAdDisplayed(adInfo)
            notifyAdDisplayed()
        }

        private fun prepareAdData() {
            // Leaves adapterRef unchanged when either the reward callback or the config is
            // missing.
            val callback = rewardCallback ?: return
            val config = adConfig ?: return
            adapterRef = AdReporter.factory.create(
                ReportPayload(
                    adRef = WeakReference(adData?.adObjectRef),
                    adSdk = callback.adInfo.adSdk,
                    adFormat = callback.adInfo.adFormat,
                    adNetworkDetails = config,
                    adapterRef = null
                )
            )
        }
    }
}

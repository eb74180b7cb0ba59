/*
 * Wraps the LevelPlay interstitial callbacks so the ad SDK can check each ad before the app's own
 * listener hears about it. LevelPlayAdListenerBridge stores the latest LevelPlayAdInfo and, on
 * load, info change or an unmatched display, starts a coroutine that builds MediatorExtraData from
 * the ad in adRef and passes it to withAdData. When SdkManager.notVerifyReason is set, callbacks
 * go straight through without this load. A block that arrives before display also triggers the
 * reflected call in destroyAd. The displayed flag, adInfo and loadJob are shared by the bridge and
 * the lifecycle hooks, and reset clears all three.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class LevelPlayInterstitialAdapter(
    mediationParams: MediationParams,
) : AdAdapterBase<LevelPlayInterstitialAd>(mediationParams) {
    /**
     * Null when the registry entry is not a LevelPlayAdConfig; destroyAd then falls back to 3 for
     * the holder lookup.
     */
    private var config: LevelPlayAdConfig? = null
    private var loadJob: Job? = null
    private var adInfo: LevelPlayAdInfo? = null
    /**
     * Set only by notifyDisplayed and cleared only by reset; handleBlock and onAdClosed read it to
     * tell a shown ad from one that is still pending.
     */
    private val displayed = AtomicBoolean(false)
    private var listener: LevelPlayInterstitialAdListener? = null

    init {
        loadConfig()
        ImpressionListenerRegistry.registerListenerOf(scope, tracker)
        ReflectionProxy.registerFormat(AdFormat.INTERSTITIAL)
        // The cast is nullable, so a missing listener leaves every forward a no-op, while a
        // listener of another type throws here during construction.
        listener = mediationParams.adListener as LevelPlayInterstitialAdListener?
        onInitialized()
    }

    private val adListener: LevelPlayInterstitialAdListener = LevelPlayAdListenerBridge()

    override fun reset() {
        // The running load is cancelled first, so it stops at its next ensureActive check instead
        // of handing data over after the state is cleared.
        cancelLoadJob()
        super.reset()
        displayed.set(false)
        adInfo = null
    }

    override fun onPrepare() {
        // No-op
    }

    override fun onRelease() {
        // No-op
    }

    private fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Both return the same bridge, so the wrapped and the public side receive one set of
     * callbacks.
     */
    override fun getWrappedListener(): LevelPlayInterstitialAdListener = getPublicListener()

    override fun getPublicListener(): LevelPlayInterstitialAdListener = adListener

    private fun loadConfig() {
        config = AdSdkRegistry.getInstance().findAdNetwork(AdSdk.LEVELPLAY, AdFormat.INTERSTITIAL) as? LevelPlayAdConfig
    }

    // Looks up the object held by the ad's info and invokes the reflected method on it
    private fun destroyAd() {
        SafeRunner.run {
            ReflectionUtils.findHolder(RefId.LEVELPLAY_INFO, LevelPlayAdInfo::class.java, adRef.get(), config?.getDetails()?.md ?: 3)?.parent?.let { obj ->
                obj.javaClass.getDeclaredMethod(ReflectionProxy.methodName)
                    .apply { isAccessible = true }.invoke(obj)
            }
        }
    }

    override fun onExpired() {
        // No-op
    }

    /**
     * Re-reads the config and re-registers the format, so a reload uses the current registry
     * entry.
     */
    override fun onReload() {
        super.onReload()
        loadConfig()
        ReflectionProxy.registerFormat(AdFormat.INTERSTITIAL)
    }

    /**
     * Returns the launched job so reloadAndDisplay can wait for it; callers must store adInfo
     * first, because isSameNetwork compares against it.
     */
    fun loadAd(info: LevelPlayAdInfo): Job? {
        SafeRunner.run {
            loadJob = scope.launch {
                // A mismatch ends the job quietly. For example, with adInfo null and
                // info.adNetwork non-null, nothing is loaded.
                if (!isSameNetwork(info)) return@launch
                ensureActive()
                val adNetwork = info.adNetwork
                val data = adRef.get()?.let { createAdData(it, null, null) }?.apply {
                    instanceId = info.instanceId
                    extra = ReflectionProxy.toExtra(info)
                }
                coroutineContext.ensureActive()
                withAdData(adRef.get(), data, adNetwork)
                coroutineContext.ensureActive()
                // A parallel block ends the job before adapter2 is set, so onAdLoaded is never
                // reported for that ad.
                if (verifyParallelBlock(adData, AdFormat.INTERSTITIAL)) return@launch
                adData?.let { loaded ->
                    adapter2 = loaded.getAdapter()
                    adapter2?.onAdLoaded(loaded.getAd())
                }
            }
        }
        return loadJob
    }

    fun handleBlock(adBlockReasons: Array<AdBlockReason>?) {
        super.onBlocked(adBlockReasons)
        // Once the ad is on screen it is left alone; the block is still passed to the base class
        // above.
        if (displayed.get()) return
        destroyAd()
    }

    override fun onBlocked(adBlockReasons: Array<AdBlockReason>?) {
        handleBlock(adBlockReasons)
    }

    override fun createAdData(view: LevelPlayInterstitialAd, creativeId: String?, excludedData: Any?): MediatorExtraData = MediatorExtraData(
        AdSdk.LEVELPLAY,
        view,
        AdFormat.INTERSTITIAL,
        view.adUnitId.also {
            // Side effect: every call to createAdData overwrites the adapter's adUnitId with this
            // ad's id.
            adUnitId = it
        },
    )

    /**
     * When adInfo is null this is true only if the incoming network is also null.
     */
    fun isSameNetwork(adInfoOnDisplay: LevelPlayAdInfo) = adInfoOnDisplay.adNetwork == adInfo?.adNetwork

    override fun onCleanup() {
        super.onCleanup()
        cancelLoadJob()
    }

    private inner class LevelPlayAdListenerBridge : LevelPlayInterstitialAdListener {
        private fun notifyDisplayed(adInfo: LevelPlayAdInfo) {
            // Set first, so a close or block that arrives during the calls below already sees the
            // ad as displayed.
            displayed.set(true)
            adCallbackTarget?.stop()
            adapter2?.onAdDisplayed(adRef.get())
            listener?.onAdDisplayed(adInfo)
            handleAdDisplayed()
        }

        private fun notifyLoaded(adInfo: LevelPlayAdInfo) {
            listener?.onAdLoaded(adInfo)
            handleAdLoaded()
        }

        // Reloads the ad data and reports the display once the load job completes
        private fun reloadAndDisplay(adInfo: LevelPlayAdInfo) {
            try {
                reset()
                this@LevelPlayInterstitialAdapter.adInfo = adInfo
                // invokeOnCompletion also fires on cancellation or failure, so the display is
                // still reported, posted to the main dispatcher.
                loadAd(adInfo)?.invokeOnCompletion {
                    scope.launch(Dispatchers.Main) { notifyDisplayed(adInfo) }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                listener?.onAdDisplayed(adInfo)
            }
        }

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            adapter2?.onAdClicked()
            listener?.onAdClicked(adInfo)
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            // In verified mode a close for an ad never marked displayed is dropped and not
            // forwarded.
            if (SdkManager.notVerifyReason != null) {
                listener?.onAdClosed(adInfo)
            } else if (displayed.get()) {
                adapter2?.onAdClosed()
                // The close is forwarded only after these four event types settle, so a late block
                // or limit event is handled first.
                tracker.whenIdle(
                    arrayOf(
                        EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        EventType.ON_AD_BLOCKED,
                        EventType.ON_AD_CLOSED,
                    ),
                ) {
                    scope.launch(Dispatchers.Main) {
                        listener?.onAdClosed(adInfo)
                        handleAdClosed()
                    }
                }
            }
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            // A display failure of a blocked ad is not forwarded to the app.
            if (isAdBlocked()) return

            listener?.onAdDisplayFailed(error, adInfo)
            handleAdDisplayFailed()
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            if (SdkManager.notVerifyReason != null) {
                notifyDisplayed(adInfo)
                return
            }
            // Existing data from the same network is reused; otherwise the data is rebuilt and the
            // app's onAdDisplayed waits for that load.
            if (adData != null && isSameNetwork(adInfo)) {
                notifyDisplayed(adInfo)
                return
            }
            reloadAndDisplay(adInfo)
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            reset()
            this@LevelPlayInterstitialAdapter.adInfo = adInfo
            if (SdkManager.notVerifyReason != null) {
                listener?.onAdInfoChanged(adInfo)
            } else {
                loadAd(adInfo)
                listener?.onAdInfoChanged(adInfo)
            }
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            listener?.onAdLoadFailed(error)
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            // In the unverified branch adInfo is not stored, so it stays null after this reset.
            reset()
            val bypassVerifyTarget = SdkManager.notVerifyReason
            if (bypassVerifyTarget != null) {
                notifyLoaded(adInfo)
                adCallbackTarget?.reportUnverifiedAd(
                    adRef?.get(),
                    AdFormat.INTERSTITIAL,
                    AdSdk.NONE,
                    adInfo.adUnitId,
                    bypassVerifyTarget,
                    ahListener,
                )
                return
            }
            this@LevelPlayInterstitialAdapter.adInfo = adInfo
            // The load runs asynchronously, and notifyLoaded below fires without waiting for it.
            loadAd(adInfo)
            notifyLoaded(adInfo)
        }
    }
}

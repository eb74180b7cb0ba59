package com.mibefen.sdk.engine

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * MibeFen's front: the app starts the SDK with its key, registers its AdMob interstitials and
 * banners and asks about native ads; each loaded ad gets a verdict from the config's blocklist.
 * While the config is being downloaded, and when it could not be had, every verdict is
 * [AdStateResult.UNKNOWN] (the ad is not analyzed).
 */
object MibeFen {
    /** Where the config lives; the system property `mibefen.config.url` points the SDK elsewhere. */
    private const val CONFIG_BASE_URL = "https://rumcdn.example/"

    @Volatile
    private var context: Context? = null

    @Volatile
    private var configuration: AHSdkConfiguration? = null

    @Volatile
    private var blocklist: Blocklist? = null

    private val interstitialListeners = ConcurrentHashMap<AHAdMobInterstitialAd, AHListener>()
    private val banners = ConcurrentHashMap<ViewGroup, BannerListener>()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "MibeFen").apply { isDaemon = true } }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getContext(): Context? = context

    /**
     * Downloads the config for [configuration]'s key off the calling thread; the listener hears the
     * outcome on the main thread.
     */
    @JvmStatic
    fun initialize(
        application: Application,
        configuration: AHSdkConfiguration,
        listener: OnMibeFenInitializationCompleteListener?,
    ) {
        context = application.applicationContext
        this.configuration = configuration
        blocklist = null
        val base = System.getProperty("mibefen.config.url") ?: CONFIG_BASE_URL
        worker.execute {
            val failure = try {
                blocklist = Blocklist.download(base.trimEnd('/') + "/" + configuration.apiKey + "/config.json")
                null
            } catch (e: Blocklist.RefusedException) {
                InitializationFailureReason.SDK_INACTIVE
            } catch (e: Exception) {
                InitializationFailureReason.CONFIG_UNAVAILABLE
            }
            mainHandler.post {
                if (failure == null) listener?.onSuccess() else listener?.onFailure(failure)
            }
        }
    }

    /**
     * Returns the load callback to hand to AdMob in place of [callback]: it gives each loaded ad its
     * verdict (read with [getInterstitialResult]), tells [listener] of a block, then hands the load
     * on to [callback]. Null for a network MibeFen does not wrap.
     */
    @JvmStatic
    fun addInterstitial(
        adSdk: AdSdk,
        ad: AHAdMobInterstitialAd,
        callback: InterstitialAdLoadCallback,
        listener: AHListener?,
    ): InterstitialAdLoadCallback? {
        if (adSdk != AdSdk.ADMOB) return null
        if (listener != null) interstitialListeners[ad] = listener
        return object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                val result = verdict(interstitialAd.adUnitId, interstitialAd.responseInfo, emptyList())
                ad.result = result
                notifyIfBlocked(result, interstitialAd, AdFormat.INTERSTITIAL, interstitialAd.adUnitId, adSdk, interstitialListeners[ad])
                callback.onAdLoaded(interstitialAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                ad.result = AdResult(AdStateResult.UNKNOWN)
                callback.onAdFailedToLoad(loadAdError)
            }
        }
    }

    @JvmStatic
    fun getInterstitialResult(ad: AHAdMobInterstitialAd): AdResult = ad.result

    @JvmStatic
    fun removeInterstitial(ad: AHAdMobInterstitialAd) {
        interstitialListeners.remove(ad)
        ad.result = AdResult(AdStateResult.UNKNOWN)
    }

    /**
     * Watches an AdMob banner view (register it after its ad listener is set): each ad it loads gets
     * a verdict; a blocked one is taken off the view and [listener] is told.
     */
    @JvmStatic
    fun addBannerView(adSdk: AdSdk, view: ViewGroup, listener: AHListener?) {
        if (adSdk != AdSdk.ADMOB || view !is BaseAdView) return
        val wrapper = BannerListener(adSdk, view, view.adListener, listener)
        banners.put(view, wrapper)?.let { old -> if (view.adListener === old) view.adListener = old.original }
        view.adListener = wrapper
    }

    @JvmStatic
    fun removeBannerView(view: ViewGroup) {
        val wrapper = banners.remove(view) ?: return
        if (view is BaseAdView && view.adListener === wrapper) view.adListener = wrapper.original
    }

    /** Checks a loaded native ad's texts and source; a BLOCKED result means the app must not show it. */
    @JvmStatic
    fun shouldBlockNativeAd(adSdk: AdSdk, nativeAd: NativeAd, adUnitId: String?): AdResult {
        if (adSdk != AdSdk.ADMOB) return AdResult(AdStateResult.UNKNOWN)
        return verdict(adUnitId, nativeAd.responseInfo, listOf(nativeAd.headline, nativeAd.callToAction, nativeAd.price))
    }

    private fun verdict(adUnitId: String?, responseInfo: ResponseInfo?, texts: List<String?>): AdResult {
        val list = blocklist ?: return AdResult(AdStateResult.UNKNOWN)
        val blockAll = configuration?.getDebugConfig()?.isBlockAll() == true
        return list.verdict(blockAll, adUnitId, responseInfo?.loadedAdapterResponseInfo?.adSourceName, texts)
    }

    private fun notifyIfBlocked(result: AdResult, ad: Any, format: AdFormat, unitId: String?, adSdk: AdSdk, listener: AHListener?) {
        if (result.adStateResult != AdStateResult.BLOCKED || listener == null) return
        val info = AdIncidentInfo(result.blockReasons.toTypedArray(), shouldLoadNewAd = true).apply {
            view = ad
            adFormat = format
            this.unitId = unitId
            adNetwork = adSdk
        }
        mainHandler.post { listener.onAdBlocked(info) }
    }

    private class BannerListener(
        val adSdk: AdSdk,
        val view: BaseAdView,
        val original: AdListener?,
        val listener: AHListener?,
    ) : AdListener() {
        override fun onAdLoaded() {
            val result = verdict(view.adUnitId, view.responseInfo, emptyList())
            if (result.adStateResult == AdStateResult.BLOCKED) view.removeAllViews()
            notifyIfBlocked(result, view, AdFormat.BANNER, view.adUnitId, adSdk, listener)
            original?.onAdLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            original?.onAdFailedToLoad(loadAdError)
        }

        override fun onAdImpression() {
            original?.onAdImpression()
        }

        override fun onAdClicked() {
            original?.onAdClicked()
        }

        override fun onAdOpened() {
            original?.onAdOpened()
        }

        override fun onAdClosed() {
            original?.onAdClosed()
        }
    }
}

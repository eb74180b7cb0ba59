package p.haeg.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * The engine's adapter of one network's ad: it binds the ad object the mediation handed over,
 * keeps the ad's features ([featureManager]) and hears the ad's life (loaded, shown, closed) to
 * hand it to them; the web view found in the ad goes to its [container].
 */
abstract class BaseAdNetwork(
    val adNetworkParams: AdNetworkParams,
    val featureManager: AdFeatureManager?,
    private val autoBind: Boolean,
) : AdNetworkAdapter {

    val adContext: AdNetworkParams get() = adNetworkParams
    val adNetworkInfo: AdNetworkParams get() = adNetworkParams
    val eventBus: EventBus get() = adNetworkParams.eventBus
    val adFormat: AdFormat get() = adNetworkParams.mediatorExtraData.adFormat

    val params: AdNetworkParams get() = adNetworkParams
    val adSession: AdNetworkParams get() = adNetworkParams
    val mediatorExtraData: MediatorExtraData get() = adNetworkParams.mediatorExtraData

    /** The app's callbacks of the ad, as the mediation handed them over. */
    val adCallbacks: Any? get() = adNetworkParams.listener

    /** The class names of the network's ad screens, from the features' config. */
    val adActivities: List<String> get() = featureManager?.featuresParams?.classNames.orEmpty()

    /** Finds the web view of the ad. */
    val extractor = WebViewExtractor()
    val webViewExtractor: WebViewExtractor get() = extractor

    /** The web views found in the ad. */
    val container = WebViewContainer()
    val verificationEngine: WebViewContainer get() = container
    val webViewHandler: WebViewContainer get() = container

    /** The ads this adapter consumed, by their view ids. */
    val controller = AdController()

    var adRef: Any? = null
    var bannerAd: Any? = null

    /** The network's holder of the loaded ad, made by the adapter when the ad loads. */
    @JvmField
    var adWrapper: AdHolder? = null
    lateinit var rewardedAdView: RewardedAdView

    /** What the ad shows, as the adapter learned it. */
    val displayInfo: AdEventLog = AdEventLog()

    class WebViewContainer : AdEventTask.WebViewCallback {
        private var webViewRef: WeakReference<WebView>? = null

        fun webView(): WebView? = webViewRef?.get()

        fun addWebView(webView: WebView) {
            webViewRef = WeakReference(webView)
        }

        fun onWebViewFound(webView: WebView?) {
            webView?.let { addWebView(it) }
        }

        override fun setWebView(webView: WebView?) = onWebViewFound(webView)
    }

    class AdController {
        private val consumed = HashSet<String>()
        var adViewListener: Any? = null

        /** The parameters of the ad's request, once known (read by the web view lookups). */
        var requestParams: AdRequestParams? = null

        fun onConsumed(adViewId: String?) {
            adViewId?.let { synchronized(consumed) { consumed.add(it) } }
        }
    }

    fun getAdController(): AdController = controller

    /** Binds the ad object handed over, then lets the subclass build its own data on it. */
    fun setup(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType?, extra: Any?) {
        adRef = adView
        bindAd(adView, mediatorExtraData)
    }

    fun bindAdWithType(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType?, extra: Any?) {
        adRef = adView
        onMediatorDataReady(adView, mediatorExtraData)
    }

    fun loadAdNetwork(listener: Any?, mediationParams: MediationParams?, adType: AdType?, extra: Any?) {
        loadAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData)
    }

    /** The binding entries of the subclasses: each keeps the ad object and calls its own hook. */
    fun setupAd(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType?, extra: Any?) {
        adRef = adView
        createHolder(adView, mediatorExtraData)
    }

    fun initialize(ad: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType?, extra: Any?) {
        adRef = ad
        createAdBridge(ad, mediatorExtraData)
    }

    fun initAd(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType?, extra: Any?) {
        adRef = adView
        loadAd(adView, mediatorExtraData)
    }

    fun setUpBannerAdapter(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType?, tracker: Any?) {
        adRef = adView
        initWebViewBridge(adView, mediatorExtraData)
    }

    /** The ad views of a banner that refreshed. */
    var adViews: Set<*> = emptySet<Any>()
        private set

    fun handleAdViews(views: Set<*>) {
        adViews = views
    }

    open fun createHolder(adObject: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun createAdBridge(ad: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun initWebViewBridge(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun loadAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun onMediatorDataReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    /** The app's listener of the ad, as the mediation handed it over. */
    fun adListener(): Any? = adNetworkParams.listener

    override fun onAdLoaded(adNetworkView: Any?) {
        eventBus.post(EventType.ON_AD_LOADED, adNetworkView)
    }

    open fun onActivityStarted(activity: Activity?) {
        eventBus.post(EventType.ON_AD_DISPLAYED, activity)
    }

    override fun onAdClosed() {
        eventBus.post(EventType.ON_AD_CLOSED, adRef)
    }

    open fun onAdCleanup() {}

    /** The ad's screen is on display. */
    open fun onShown(activity: Activity?) {
        onActivityStarted(activity)
    }

    open fun onAdDisplayed(activity: Activity?) {
        onActivityStarted(activity)
    }

    open fun onConfigUpdated() {}

    open fun refreshAd() {}

    open fun refreshBannerAd() {}

    open fun setAd(ad: Any?) {
        adRef = ad
    }

    /** Whether a mediation must wait for the engine's diagnosis before showing the ad. */
    open fun getVerificationStatus(): com.mibefen.sdk.adapter.VerificationStatus = com.mibefen.sdk.adapter.VerificationStatus.DO_NOT_WAIT

    open fun onDestroy() {}

    open fun destroy() {
        onDestroy()
        release()
    }

    open fun reset() {
        adRef = null
        bannerAd = null
    }

    override fun release() {
        extractor.cancel()
        reset()
        featureManager?.release()
    }

    fun logError(e: Throwable) = Logger.log(e)

    fun isClassAvailable(className: String): Boolean = ClassUtils.isClassPresent(className)

    /** Calls [target]'s method at [index] of [type]'s declared methods with [args]. */
    @Suppress("UNCHECKED_CAST")
    fun <R> invokeMethod(type: Class<*>, target: Any, index: Int, vararg args: Any?): R? = runCatching {
        val method = type.declaredMethods.sortedBy { it.name }[index]
        method.isAccessible = true
        method.invoke(target, *args) as R?
    }.onFailure { Logger.log(it) }.getOrNull()

    /** The first view of that class in this hierarchy, depth first. */
    fun ViewGroup.findFirstView(className: String): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.javaClass.name == className) return child
            (child as? ViewGroup)?.findFirstView(className)?.let { return it }
        }
        return null
    }
}

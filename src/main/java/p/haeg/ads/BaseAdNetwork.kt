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

    /** The web views found in the ad. */
    val container = WebViewContainer()
    val verificationEngine: WebViewContainer get() = container
    val webViewHandler: WebViewContainer get() = container

    /** The ads this adapter consumed, by their view ids. */
    val controller = AdController()

    var adRef: Any? = null
    var bannerAd: Any? = null
    lateinit var rewardedAdView: RewardedAdView

    /** What the ad shows, as the adapter learned it. */
    val displayInfo: AdEventLog = AdEventLog()

    class WebViewContainer {
        private var webViewRef: WeakReference<WebView>? = null

        fun webView(): WebView? = webViewRef?.get()

        fun addWebView(webView: WebView) {
            webViewRef = WeakReference(webView)
        }

        fun onWebViewFound(webView: WebView?) {
            webView?.let { addWebView(it) }
        }
    }

    class AdController {
        private val consumed = HashSet<String>()
        var adViewListener: Any? = null

        fun onConsumed(adViewId: String?) {
            adViewId?.let { synchronized(consumed) { consumed.add(it) } }
        }
    }

    fun getAdController(): AdController = controller

    /** Binds the ad object handed over, then lets the subclass build its own data on it. */
    fun setup(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType2?, extra: Any?) {
        adRef = adView
        bindAd(adView, mediatorExtraData)
    }

    fun bindAdWithType(adView: Any?, mediatorExtraData: MediatorExtraData?, adType: AdType2?, extra: Any?) {
        adRef = adView
        onMediatorDataReady(adView, mediatorExtraData)
    }

    fun loadAdNetwork(listener: Any?, mediationParams: MediationParams?, adType: AdType2?, extra: Any?) {
        loadAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData)
    }

    open fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun loadAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun onMediatorDataReady(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    /** The app's listener of the ad, as the mediation handed it over. */
    fun adListener(): Any? = adNetworkParams.listener

    open fun onAdLoaded(adNetworkView: Any?) {
        eventBus.post(EventType2.ON_AD_LOADED, adNetworkView)
    }

    open fun onActivityStarted(activity: Activity?) {
        eventBus.post(EventType2.ON_AD_DISPLAYED, activity)
    }

    open fun onAdClosed() {
        eventBus.post(EventType2.ON_AD_CLOSED, adRef)
    }

    open fun onAdCleanup() {}

    open fun reset() {
        adRef = null
        bannerAd = null
    }

    override fun release() {
        reset()
        featureManager?.release()
    }

    fun logError(e: Throwable) = Logger2.log(e)

    fun isClassAvailable(className: String): Boolean = ClassUtils.isClassPresent(className)

    /** Calls [target]'s method at [index] of [type]'s declared methods with [args]. */
    @Suppress("UNCHECKED_CAST")
    fun <R> invokeMethod(type: Class<*>, target: Any, index: Int, vararg args: Any?): R? = runCatching {
        val method = type.declaredMethods.sortedBy { it.name }[index]
        method.isAccessible = true
        method.invoke(target, *args) as R?
    }.onFailure { Logger2.log(it) }.getOrNull()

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

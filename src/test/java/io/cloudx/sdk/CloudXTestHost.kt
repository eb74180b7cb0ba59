package io.cloudx.sdk

import android.os.Looper
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.testing.CXDebugConfig
import io.cloudx.sdk.internal.testing.CXInitServer
import io.cloudx.standin.CloudXAdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap

/**
 * What an ad told its listeners, in order; the network of the loaded ad, the revenue report and the
 * load error as they came.
 */
class AdEvents : CloudXAdViewListener, CloudXInterstitialListener, CloudXAdRevenueListener {
    val seen = mutableListOf<String>()
    var network: String? = null
    var revenue: CloudXAd? = null
    var loadError: CloudXError? = null
    override fun onAdLoaded(cloudXAd: CloudXAd) { seen += "loaded"; network = cloudXAd.networkName.lowercase() }
    override fun onAdLoadFailed(adUnitId: String, cloudXError: CloudXError) { seen += "loadFailed"; loadError = cloudXError }
    override fun onAdDisplayed(cloudXAd: CloudXAd) { seen += "displayed" }
    override fun onAdDisplayFailed(cloudXAd: CloudXAd, cloudXError: CloudXError) { seen += "displayFailed" }
    override fun onAdHidden(cloudXAd: CloudXAd) { seen += "hidden" }
    override fun onAdClicked(cloudXAd: CloudXAd) { seen += "clicked" }
    override fun onAdExpanded(cloudXAd: CloudXAd) { seen += "expanded" }
    override fun onAdCollapsed(cloudXAd: CloudXAd) { seen += "collapsed" }
    override fun onAdRevenuePaid(cloudXAd: CloudXAd) { seen += "revenue"; revenue = cloudXAd }

    /** The creative's page, once the renderer put the server's creative in it and the ad reported its load. */
    fun awaitTheServersCreative(): WebView {
        val page = finishCreativePageLoad()
        idleUntil("the load") { seen.isNotEmpty() }
        assertEquals(listOf("loaded"), seen)
        assertTrue(showsTheServersCreative(page))
        return page
    }

    /** The revenue the server's bid carries, reported once the ad was seen for a second. */
    fun awaitRevenue() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil("revenue") { revenue != null }
        assertEquals(0.001, revenue!!.revenue, 1e-9)
    }
}

/** Whether [page] holds the stand-in server's placeholder creative. */
fun showsTheServersCreative(page: WebView) =
    shadowOf(page).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE)

/** Runs the main looper until [done] holds (or fails after [timeoutMs]). */
fun idleUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * The CloudX servers' stand-in for all tests of this JVM: the SDK is a process-wide singleton that
 * initializes once, so every test talks to the server it initialized against.
 */
val cloudXServer: CloudXAdServerStandIn by lazy {
    CloudXAdServerStandIn(
        mapOf(
            "cx-interstitial" to "interstitial", "cx-banner" to "banner",
            "moloco-interstitial" to "interstitial", "moloco-banner" to "banner",
            "renlarix-interstitial" to "interstitial", "pangle-interstitial" to "interstitial",
            "unity-interstitial" to "interstitial", "verve-interstitial" to "interstitial", "verve-banner" to "banner", "vungle-banner" to "banner",
            "1001" to "interstitial", "1002" to "banner", // InMobi's placements are numbers
            "mintegral-interstitial" to "interstitial", "vungle-interstitial" to "interstitial",
            "meta-interstitial" to "interstitial", "gw-banner" to "banner", "meta-native-banner" to "banner",
        ),
        adUnitNetworks = mapOf(
            "moloco-interstitial" to "moloco", "moloco-banner" to "moloco", "renlarix-interstitial" to "renlarix",
            "pangle-interstitial" to "pangle", "unity-interstitial" to "unityAds",
            "verve-interstitial" to "verve", "verve-banner" to "verve", "vungle-banner" to "vungle",
            "1001" to "inmobi", "1002" to "inmobi", "mintegral-interstitial" to "mintegral",
            "vungle-interstitial" to "vungle", "meta-interstitial" to "meta", "gw-banner" to "googleWaterfall",
            "meta-native-banner" to "meta",
        ),
        networkInitData = mapOf(
            "moloco" to mapOf("appKey" to "standin-moloco-key"), "renlarix" to emptyMap(),
            "pangle" to mapOf("appID" to "standin-pangle-app"), "unityAds" to mapOf("game_id" to "standin-unity-game"),
            "verve" to mapOf("appToken" to "standin-verve-token"), "vungle" to mapOf("appID" to "standin-vungle-app"),
            "inmobi" to mapOf("accountId" to "standin-inmobi-account"),
            "mintegral" to mapOf("appID" to "standin-mintegral-app", "appKey" to "standin-mintegral-key"), "meta" to emptyMap(),
            "ixnedor" to mapOf("appID" to "standin-ixnedor-app"),
            "googleWaterfall" to mapOf("googleWaterfallPlacements" to listOf(mapOf("type" to "admob", "adUnitId" to "gw-banner", "format" to "banner"))),
        ),
        nativeDemand = setOf("meta-native-banner"),
    )
}

/** Initializes the SDK against [cloudXServer], as the app's start does against the CloudX servers. */
fun initializeCloudX() {
    val server = cloudXServer
    if (CXSdk.instance.sdkContext != null) return
    CXDebugConfig.initServer = CXInitServer.Custom(server.initUrl)
    // The deployment's AdMob app id, which the app ships blank (Google's waterfall starts only with one).
    val app = RuntimeEnvironment.getApplication()
    org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-0000000000000000~0000000000")
    var done = false
    CloudX.initialize(
        RuntimeEnvironment.getApplication(),
        CloudXInitializationConfiguration.builder("test-app-key").build(),
        object : CloudXInitializationListener {
            override fun onInitialized(sdkConfiguration: CloudXSdkConfiguration) { done = true }
            override fun onInitializationFailed(error: CloudXError) = throw AssertionError(error.formattedMessage)
        },
    )
    idleUntil("SDK initialization") { done }
    assertNotNull(CXSdk.instance.sdkContext)
}

/** Pages an earlier test of this JVM already finished (the web view registry outlives a test). */
private val finishedPages: MutableSet<WebView> = Collections.newSetFromMap(WeakHashMap())

/** Counts the creatives' pages loaded so far as finished, so the next one is the one waited for. */
fun skipEarlierPages() {
    finishedPages += WebViewCompat.webViewsWithDocumentStartScripts().filter { shadowOf(it).lastLoadDataWithBaseURL != null }
}

/**
 * Plays the WebView engine the host lacks: once the renderer has put its page into a web view,
 * the page reports it finished loading.
 */
fun finishCreativePageLoad(): WebView {
    lateinit var page: WebView
    idleUntil("the creative's page load") {
        WebViewCompat.webViewsWithDocumentStartScripts()
            .firstOrNull { it !in finishedPages && shadowOf(it).lastLoadDataWithBaseURL != null }
            ?.also { page = it } != null
    }
    finishedPages += page
    val load = shadowOf(page).lastLoadDataWithBaseURL
    shadowOf(page).webViewClient.onPageFinished(page, load.baseUrl)
    return page
}

/**
 * The host's web view keeps no frame (its shadow drops the calls that size it) and only records
 * its layout-change listeners, and the host never shows the window: the engine would fill the
 * space the parent gives and tell the listeners, and the window manager would show the window.
 */
fun layOutAsTheEngine(page: WebView) {
    shadowOf(Looper.getMainLooper()).idle()
    page.rootView.viewRootImpl?.dispatchAppVisibility(true)
    val parent = page.parent as android.view.View
    for ((field, value) in listOf("mRight" to parent.width, "mBottom" to parent.height)) {
        android.view.View::class.java.getDeclaredField(field).apply { isAccessible = true }.setInt(page, value)
    }
    shadowOf(page).onLayoutChangeListeners.toList().forEach {
        it.onLayoutChange(page, 0, 0, parent.width, parent.height, 0, 0, 0, 0)
    }
}

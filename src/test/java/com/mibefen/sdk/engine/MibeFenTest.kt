package com.mibefen.sdk.engine

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.media3.exoplayer.offline.e
import com.garlano.android.fragment.BannerCallback
import com.garlano.coreprovider.ads.DefaultAdsSdkInitializer
import com.garlano.coreprovider.ads.banners.AdMobBanner
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.AdMobInterstitial
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.mibefen.MibeFenParams
import com.garlano.coreprovider.ads.natives.NativeAdModel
import com.garlano.coreprovider.ads.natives.NativeWrapper
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.garlano.coreprovider.ads.natives.factory.DefaultNativeAdsFactory
import com.garlano.ituner.ad.AdManager
import com.google.android.gms.ads.nativead.StandInNativeAd
import com.google.android.ump.UserMessagingPlatform
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.configuration.AHSdkDebug
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.pubmatic.sdk.openwrap.core.POBBid
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import p.haeg.ads.AdEventTask
import p.haeg.ads.AdIncidentReporter
import p.haeg.ads.AdRequestParams
import p.haeg.ads.DebugInfoItem
import p.haeg.ads.DiagnosticsViewModel
import p.haeg.ads.EnrichedParamsListener
import p.haeg.ads.FileUrlRewriter
import p.haeg.ads.PubMaticBidData
import p.haeg.ads.RefId
import p.haeg.ads.WebViewExtractor
import standin.mibefen.MibeFenConfigServer
import java.lang.ref.WeakReference
import java.nio.file.Files

/**
 * MibeFen as the program's start leaves it: the app's own MibeFen key is blank, so its configurator
 * keeps the SDK off; each test then starts the SDK as the app's initializer would with a key, and the
 * app's own ad classes pass their ads through it, against the config stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MibeFenTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() = StartDriver.startCatalogue()
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: MibeFenConfigServer? = null

    private val inflater = NativeAdViewInflater(
        R.layout.native_ad, R.id.ad_icon_container, R.id.appinstall_app_icon,
        R.id.ad_media_view_container, R.id.appinstall_headline,
        R.id.appinstall_call_to_action, R.id.appinstall_price
    )

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Starts the program, which leaves MibeFen off (the app's blank key), then the SDK through the
     * app's initializer with a key, against the config stand-in. Returns the screen reached.
     */
    private fun startSdk(): Activity {
        val screen = StartDriver.run(null, waitMillis = 3_000)
        assertFalse(AdManager.adUseCases.isMibeFenEnabled)
        val data = Files.createTempFile("mibefen", ".json")
        Files.writeString(data, """{"blocklist":{"ad_units":["blocked-unit"],"ad_sources":[],"words":[]}}""")
        val server = MibeFenConfigServer.start(0, data, 2).also { server = it }
        System.setProperty("mibefen.config.url", server.baseUrl())
        DefaultAdsSdkInitializer.initMibeFen(app, "test-key", MibeFenParams.DEFAULT)
        val probe = StandInNativeAd(null)
        idleUntil { server.served() == 1 && MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, probe, "blocked-unit").adStateResult == AdStateResult.BLOCKED }
        assertEquals(AdStateResult.VERIFIED, MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, probe, "native-unit").adStateResult)
        return screen
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("mibefen.config.url")
        // The start asked the UMP stand-in for the consent state: a fresh start finds none.
        UserMessagingPlatform.getConsentInformation(app).reset()
    }

    @Test
    fun sdkStartsAndABlockedNativeAdIsNotShown() {
        startSdk()
        fun load(unit: String): Pair<List<NativeAdModel>, Boolean> {
            val loaded = mutableListOf<NativeAdModel>()
            var completedEmpty = false
            val factory = DefaultNativeAdsFactory(listOf(SimpleAdsConfiguration("admob_native", unit, false)), listOf("admob_native")) { true }
            NativeWrapper(factory, object : AdsPaidEventListener {
                override fun onPaidEvent(type: PaidAdType, value: PaidAdValue) {}
            }).loadAd(app, false, inflater).subscribe({ loaded += it }, { throw it }, { completedEmpty = true })
            idleUntil { loaded.isNotEmpty() || completedEmpty }
            return loaded to completedEmpty
        }
        assertEquals(1, load("native-unit").first.size)
        val (shown, completedEmpty) = load("blocked-unit")
        assertTrue(shown.isEmpty())
        assertTrue(completedEmpty)
    }

    @Test
    fun interstitialPassesThroughAndGetsAVerdict() {
        val screen = startSdk()
        // The app's AdMob interstitial with MibeFen on, as AdMobNetwork builds it when the switch is set.
        fun load(unit: String) = AdMobInterstitial(InterstitialAdsConfiguration("admob_normal", AdNetworkType.ADMOB, unit, true, null), true).apply {
            load(screen, null, null, e(Runnable {}), "")
            shadowOf(Looper.getMainLooper()).idle()
        }
        val passed = load("home-unit")
        assertEquals(AdStateResult.VERIFIED, MibeFen.getInterstitialResult(passed.mibeFenAd).adStateResult)
        assertTrue(passed.show(screen))
        val stopped = load("blocked-unit")
        assertEquals(AdStateResult.BLOCKED, MibeFen.getInterstitialResult(stopped.mibeFenAd).adStateResult)
        assertNull(stopped.loadedAd)
        assertFalse(stopped.show(screen))
    }

    @Test
    fun aBlockedInterstitialIsReportedAsAFailedLoad() {
        val screen = startSdk()
        val results = mutableListOf<AdRequestLoadResult>()
        AdMobInterstitial(InterstitialAdsConfiguration("admob_normal", AdNetworkType.ADMOB, "blocked-unit", true, null), true)
            .load(screen, null, null, object : e(Runnable {}) {
                override fun t(loadResult: Any?) { results += loadResult as AdRequestLoadResult }
            }, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false to 4), results.map { it.success to it.errorCause })
    }

    @Test
    fun blockedBannerIsTakenOffItsView() {
        val screen = startSdk()
        val callback = object : BannerCallback {
            override fun notifyAdEvent(adState: AdRequestLoadResult) {}
            override fun onAdStateChanged(adState: AdRequestLoadResult) {}
            override fun logMessage(requestUuid: String) {}
            override fun notifyAdLoadFailed(adState: AdRequestLoadResult, paidAdValue: PaidAdValue?) {}
        }
        // The app's AdMob banner with MibeFen on, as AdMobNetwork builds it when the switch is set.
        fun banner(unit: String) = AdMobBanner(BannerAdsConfiguration("home", AdNetworkType.ADMOB, unit, null), true).apply {
            load(screen, null, null, callback)
        }
        val passed = banner("home-banner")
        val stopped = banner("blocked-unit")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, passed.adView!!.childCount)
        assertEquals(0, stopped.adView!!.childCount)
    }

    @Test
    fun aBlockedBannerIncidentTellsTheListenerToLoadANewAd() {
        var seen: AdIncidentInfo? = null
        val listener = object : AHListener {
            override fun onAdBlocked(adIncidentInfo: AdIncidentInfo?) {
                seen = adIncidentInfo
            }
        }
        AdIncidentReporter().onAdIncidentDetected(Any(), AdFormat.BANNER, AdSdk.ADMOB, null, "home-banner", listener,
            setOf(AdBlockReason.BLOCKED_CONTENT), emptySet(), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(seen!!.shouldLoadNewAd)
    }

    @Test
    fun blocklistBlocksAdSourcesAndWordsInAnyCaseAndOnlyADebugConfigBlocksAll() {
        val data = Files.createTempFile("mibefen", ".json")
        // The stand-in native ad: headline "Ad", call to action "Open", ad source "Placeholder".
        Files.writeString(data, """{"blocklist":{"ad_units":[],"ad_sources":["PLACEHOLDER"],"words":["oPeN"]}}""")
        val server = MibeFenConfigServer.start(0, data, 2).also { server = it }
        System.setProperty("mibefen.config.url", server.baseUrl())
        fun reasons(debug: AHSdkDebug): Set<AdBlockReason> {
            var ready = false
            MibeFen.initialize(app, AHSdkConfiguration.Builder("test-key").withDebugConfig(debug).build(), object : OnMibeFenInitializationCompleteListener {
                override fun onSuccess() {
                    ready = true
                }

                override fun onFailure(reason: InitializationFailureReason) {}
            })
            idleUntil { ready }
            return MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, StandInNativeAd(null), "native-unit").blockReasons
        }
        val listed = setOf(AdBlockReason.BLOCKED_AD_SOURCE, AdBlockReason.BLOCKED_CONTENT)
        assertEquals(listed, reasons(AHSdkDebug(false).withBlockAll(true)))
        assertEquals(listed + AdBlockReason.DEBUG_BLOCK_ALL, reasons(AHSdkDebug(true).withBlockAll(true)))
    }

    @Test
    fun unreachableConfigFailsTheStartAndLeavesAdsUnanalyzed() {
        System.setProperty("mibefen.config.url", "http://127.0.0.1:9/")
        var failure: InitializationFailureReason? = null
        MibeFen.initialize(app, AHSdkConfiguration.Builder("test-key").build(), object : OnMibeFenInitializationCompleteListener {
            override fun onSuccess() {}

            override fun onFailure(reason: InitializationFailureReason) {
                failure = reason
            }
        })
        idleUntil { failure != null }
        assertEquals(InitializationFailureReason.CONFIG_UNAVAILABLE, failure)
        val ad = StandInNativeAd(null)
        assertEquals(AdStateResult.UNKNOWN, MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, ad, "blocked-unit").adStateResult)
    }

    @Test
    fun theMarkupRewriterAnswersARequestAfterOneWithoutMarkup() {
        val rewriter = FileUrlRewriter(Dispatchers.Unconfined)
        val answered = mutableListOf<AdRequestParams>()
        val listener = object : EnrichedParamsListener {
            override fun onParamsEnriched(enrichedParams: AdRequestParams) {
                answered += enrichedParams
            }
        }
        // The first banner carries no markup, so its run stores nothing.
        val bare = AdRequestParams(AdSdk.ADMOB, AdSdk.ADMOB, AdFormat.BANNER)
        val withHtml = AdRequestParams(AdSdk.ADMOB, AdSdk.ADMOB, AdFormat.BANNER).apply { setHtml("<img src=\"file:///ad/i.png\">") }
        rewriter.enrich(bare, listener)
        rewriter.enrich(withHtml, listener)
        assertEquals(listOf(bare, withHtml), answered)
        assertEquals("<img src=\"mobile-sdk-file://ad/i.png\">", withHtml.getHtml())
    }

    @Test
    fun theWebViewOfEachAdIsFoundInTurn() {
        val extractor = WebViewExtractor()
        val found = mutableListOf<WebView?>()
        val callback = object : AdEventTask.WebViewCallback {
            override fun setWebView(webView: WebView?) {
                found += webView
            }
        }
        fun extract(ad: WebView) = extractor.startExtraction(
            AdEventTask(CoroutineScope(Dispatchers.Default), RefId.ADMOB_REWARDED_INTERSTITIAL_WEBVIEW, ad, 3, callback, MibeFenTest::class.java, "onAdLoaded", null)
        )
        val first = WebView(app)
        val second = WebView(app)
        extract(first)
        idleUntil { found.size == 1 }
        extract(second)
        idleUntil { found.size == 2 }
        assertEquals(listOf(first, second), found)
    }

    @Test
    fun aBidWhoseAdIsGoneBindsNothingAndALaterBidStillBinds() {
        val bid = PubMaticBidData(AdFormat.BANNER)
        bid.bindBid(WeakReference<Any>(null))
        assertEquals(AdDataType.UNKNOWN, bid.getDataType())
        bid.bindBid(WeakReference(POBBidEvent(POBBid("partner", 1.0, "creative-1", true, "<VAST version=\"4.0\"></VAST>"))))
        assertEquals(AdDataType.VAST, bid.getDataType())
    }

    @Test
    fun theDashboardsMediationsTabListsEveryAdFormat() {
        startSdk()
        val viewModel = DiagnosticsViewModel().apply { adSdk = AdSdk.ADMOB }
        viewModel.refreshAll()
        idleUntil { viewModel.appInfoFlow.value.isNotEmpty() }
        val headers = viewModel.appInfoFlow.value.single().items.filterIsInstance<DebugInfoItem.AdFormatHeader>()
        assertEquals(AdFormat.values().toList(), headers.map { it.adFormat })
    }
}

package com.mibefen.sdk.engine

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.configuration.AHSdkDebug
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.mibefen.MibeFenConfigServer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MibeFenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: MibeFenConfigServer? = null
    private val blocked = mutableListOf<AdIncidentInfo?>()
    private val ahListener = object : AHListener {
        override fun onAdBlocked(adIncidentInfo: AdIncidentInfo?) {
            blocked += adIncidentInfo
        }
    }

    private fun nativeAd(headline: String) = object : NativeAd() {
        override fun getHeadline() = headline
        override fun getCallToAction() = "Open"
        override fun getPrice(): String? = null
        override fun getResponseInfo() = ResponseInfo()
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun destroy() {}
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Starts the SDK with the settings the app's DefaultAdsSdkInitializer gives, against the config stand-in. */
    private fun startSdk() {
        val data = Files.createTempFile("mibefen", ".json")
        Files.writeString(data, """{"blocklist":{"ad_units":["blocked-unit"],"ad_sources":[],"words":["casino"]}}""")
        server = MibeFenConfigServer.start(0, data, 2)
        System.setProperty("mibefen.config.url", server!!.baseUrl())
        var started = false
        val configuration = AHSdkConfiguration.Builder("test-key").withDebugConfig(AHSdkDebug(false)).withMuteAd(true)
            .withInterstitialAdTimeLimit(15).build()
        MibeFen.initialize(app, configuration, object : OnMibeFenInitializationCompleteListener {
            override fun onSuccess() {
                started = true
            }

            override fun onFailure(reason: InitializationFailureReason) {}
        })
        idleUntil { started }
        assertTrue(started)
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("mibefen.config.url")
    }

    @Test
    fun sdkStartsWithTheAppAndABlockedNativeAdIsNotShown() {
        startSdk()
        val casino = MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, nativeAd("Casino night"), "native-unit")
        assertEquals(AdStateResult.BLOCKED, casino.adStateResult)
        assertEquals(setOf(AdBlockReason.BLOCKED_CONTENT), casino.blockReasons)
        assertEquals(AdStateResult.VERIFIED, MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, nativeAd("Radio news"), "native-unit").adStateResult)
    }

    @Test
    fun interstitialPassesThroughAndGetsAVerdict() {
        startSdk()
        fun load(unit: String): Pair<AHAdMobInterstitialAd, InterstitialAd?> {
            val ad = AHAdMobInterstitialAd()
            var loaded: InterstitialAd? = null
            val app = object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loaded = ad
                }
            }
            InterstitialAd.load(this.app, unit, AdRequest.Builder().build(), MibeFen.addInterstitial(AdSdk.ADMOB, ad, app, ahListener)!!)
            shadowOf(Looper.getMainLooper()).idle()
            return ad to loaded
        }
        val (passed, passedAd) = load("home-unit")
        assertNotNull(passedAd)
        assertEquals(AdStateResult.VERIFIED, MibeFen.getInterstitialResult(passed).adStateResult)
        val (stopped, _) = load("blocked-unit")
        assertEquals(AdStateResult.BLOCKED, MibeFen.getInterstitialResult(stopped).adStateResult)
        assertEquals(listOf(AdBlockReason.BLOCKED_AD_UNIT), blocked.single()!!.blockReasons.toList())
    }

    @Test
    fun blockedBannerIsTakenOffItsView() {
        startSdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loads = 0
        fun banner(unit: String) = AdView(activity).apply {
            adUnitId = unit
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loads++
                }
            }
            MibeFen.addBannerView(AdSdk.ADMOB, this, ahListener)
            loadAd(AdRequest.Builder().build())
        }
        val passed = banner("home-banner")
        val stopped = banner("blocked-unit")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, loads)
        assertEquals(1, passed.childCount)
        assertEquals(0, stopped.childCount)
        assertEquals("blocked-unit", blocked.single()!!.unitId)
    }

    @Test
    fun unreachableConfigFailsTheStart() {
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
    }
}

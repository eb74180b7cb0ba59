package com.mibefen.sdk.engine

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.garlano.coreprovider.ads.DefaultAdsSdkInitializer
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.mibefen.MibeFenParams
import com.garlano.coreprovider.ads.natives.NativeAdModel
import com.garlano.coreprovider.ads.natives.NativeWrapper
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.garlano.coreprovider.ads.natives.factory.DefaultNativeAdsFactory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.StandInNativeAd
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd
import com.tordato.radios.egypt.R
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

    /** Starts the SDK as the app does (DefaultAdsSdkInitializer), against the config stand-in. */
    private fun startSdk() {
        val data = Files.createTempFile("mibefen", ".json")
        Files.writeString(data, """{"blocklist":{"ad_units":["blocked-unit"],"ad_sources":[],"words":[]}}""")
        val server = MibeFenConfigServer.start(0, data, 2).also { server = it }
        System.setProperty("mibefen.config.url", server.baseUrl())
        DefaultAdsSdkInitializer.initMibeFen(app, "test-key", MibeFenParams.DEFAULT)
        val probe = StandInNativeAd(null)
        idleUntil { server.served() == 1 && MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, probe, "blocked-unit").adStateResult == AdStateResult.BLOCKED }
        assertEquals(AdStateResult.VERIFIED, MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, probe, "native-unit").adStateResult)
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("mibefen.config.url")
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
}

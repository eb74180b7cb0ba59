package com.garlano.coreprovider.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garlano.coreprovider.ads.appopen.AppOpenManager
import com.garlano.coreprovider.ads.domain.AdFormat
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.RevenuePrecision
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.RequestInfo
import com.garlano.coreprovider.ads.interstitials.RequestState
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.listener.OnPaidEvent
import com.garlano.ituner.ad.natives.AdvancedNativeAd
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.adapters.StationsAdapter
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.screens.splash.SplashActivity
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.adquality.AdQualityServer
import standin.remoteconfig.RemoteConfigServer

/** The app's ads from the program's start, with the ad units that the remote config names. */
@RunWith(RobolectricTestRunner::class)
class AdsFromStartJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            StartDriver.startCatalogue()
            // An earlier launch fetched and activated the config, so this process starts with it.
            publish()
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }

        /** The config server names the ad units and turns app-open ads on. */
        fun publish(vararg more: Pair<String, String>) = RemoteConfigServer.publish(mapOf(
            "APP_OPEN_ADS_ENABLED" to "true",
            "APP_OPEN_PARAMS" to """{"app_open_splash_session":1,"app_open_from_background_session":1}""",
            "USE_FAST_APP_OPENS" to """{"enabled":true,"ad_unit":"app-open-unit","nickname":"admob"}""",
            "interstitials_adspaces_android" to """{"configurations":[{"nickname":"admob_zapping",""" +
                """"network":"ADMOB","ad_unit_id":"interstitial-unit"}],"default_networks_order":["admob_zapping"]}""",
            *more,
        ))

        @AfterClass @JvmStatic
        fun stop() {
            RemoteConfigServer.clear()
            FirebaseRemoteConfig.getInstance().reset()
            StartDriver.stopCatalogue()
        }
    }

    private val events = mutableListOf<Any?>()

    // This host keeps the ad manager between tests, where a phone starts a new process: the ad
    // managers an earlier test left are released (as on a purchase) so that this start makes its own.
    @Before
    fun releaseEarlierAds() = AdManager.onDestroy()

    @After
    fun outsideRegionEnds() {
        publish()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        ConsentInformation.insideConsentRegion = true
    }

    private fun adOver(screen: Activity): View? =
        (screen as? SplashActivity)?.findViewById<ViewGroup>(android.R.id.content)?.let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.singleOrNull { it.contentDescription == "Ad" }
        }

    /** Starts the app twice with the config published, then opens the full player on the radio it offers. */
    private fun openThePlayer(): SlidingPlayerActivity {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        ConsentInformation.insideConsentRegion = false
        StartDriver.run(null, waitMillis = 3_000)
        StartDriver.run(null, waitMillis = 3_000)
        (RuntimeEnvironment.getApplication() as CountryRadiosApplication).appStateLiveData.value =
            Radio.getTopForCountry(ObfuscatedApplicationBase.instance.database, 1L, -1).first()
        val player = Robolectric.buildActivity(SlidingPlayerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return player
    }

    private fun adsOver(player: Activity): List<View> = player.findViewById<ViewGroup>(android.R.id.content)!!.let { root ->
        (0 until root.childCount).map { root.getChildAt(it) }.filter { it.contentDescription == "Ad" } }

    @Test
    fun theSplashShowsAnAppOpenAdAndItsPaidEventReachesTheAdEvents() {
        ConsentInformation.insideConsentRegion = false
        AdManager.webViewHelper!!.observeForever { events += it }
        // The first launch outside the consent region settles consent; the splash of the next
        // launch shows the ad (or this one's, where an earlier launch in this process settled it).
        val first = StartDriver.run(null, waitMillis = 3_000)
        val screen = if (adOver(first) != null) first else StartDriver.run(null, waitMillis = 3_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adOver(screen)!!.visibility == View.VISIBLE)
        assertTrue(events.any { it is OnPaidEvent && it.format == AdFormat.APP_OPEN_AD })
    }

    @Test
    fun withNoFillTheSplashGoesOnToTheMainScreen() {
        MobileAds.setStandInNoFill(true)
        try {
            ConsentInformation.insideConsentRegion = false
            AdManager.webViewHelper!!.observeForever { events += it }
            StartDriver.run(null, waitMillis = 3_000)
            val screen = StartDriver.run(null, waitMillis = 3_000)
            assertTrue(screen is MainActivity)
            assertEquals(AppOpenManager.AdState.ERROR, AdManager.appOpenAd!!.adState)
            assertTrue(events.none { it is OnPaidEvent })
        } finally {
            MobileAds.setStandInNoFill(false)
        }
    }

    @Test
    fun anInterstitialOfTheRemoteConfigsUnitShowsAtTheStartAndItsRevenueIsReported() {
        val server = AdQualityServer.start(0, 2)
        System.setProperty("adquality.server.url", server.baseUrl())
        try {
            // The config also lets interstitials start at once after the first launch (fetched
            // by an earlier launch).
            publish("time_to_first_interstitial" to "0")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            ConsentInformation.insideConsentRegion = false
            StartDriver.run(null, waitMillis = 3_000)

            // The placeholder pays on show; its paid event reaches the app's load listener, which
            // hands the revenue on with the remote config's unit.
            val interstitials = { server.revenues().map(::JSONObject).filter { it.getInt("adType") == ISAdQualityAdType.INTERSTITIAL.value } }
            val end = System.currentTimeMillis() + 10_000
            while (interstitials().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals("interstitial-unit", interstitials().single().getString("placement"))
        } finally {
            server.stop()
            System.clearProperty("adquality.server.url")
        }
    }

    @Test
    fun aPlayInTheFullPlayerIsAZapThatShowsAnInterstitial() {
        // Interstitials may start at once, and one zap is enough for the next.
        publish("time_to_first_interstitial" to "0", "interactions_between_interstitials" to "1")
        // The user opens the player on the radio it offers, and closes the ad of its start.
        val player = openThePlayer()
        val ads = { adsOver(player) }
        ads().forEach { it.performClick() }
        assertTrue(ads().isEmpty())

        player.findViewById<View>(R.id.artwork_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ads().size)
    }

    @Test
    fun anInterstitialWhoseThirdLoadFailedLoadsAgainFiveMinutesLater() {
        publish("time_to_first_interstitial" to "0")
        val player = openThePlayer()
        val ads = { adsOver(player) }
        ads().forEach { it.performClick() }

        // The unit's third load failed six minutes ago; the next tick loads it again.
        val unit = RequestInfo("interstitial-unit", "admob_zapping", 100).apply {
            state = RequestState.LOAD_ERROR
            loadAttempts = 3
            loadingTimeMs = System.currentTimeMillis() - 6 * 60_000L
        }
        AdManager.interstitialAd!!.tryShow(false, unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ads().size)
    }

    @Test
    fun theFullPlayerShowsTheRemoteConfigsBannerInItsContainer() {
        publish("banners_adspaces_android" to """{"configurations":[{"nickname":"admob_banner",""" +
            """"network":"ADMOB","ad_unit_id":"banner-unit"}],"default_networks_order":["admob_banner"]}""")
        val player = openThePlayer()
        val container = player.binding.bannerContainer
        assertTrue(container.isShown)
        assertEquals("banner-unit", (container.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun aListsNativeAdCellShowsTheStandInsNativeAd() {
        // The default native list is empty: the test names one unit, and this
        // start sets the native loader up anew from the native ad space.
        AdManager.delegate = null
        AdManager.adUseCases._nativeAdSpace.a = listOf(SimpleAdsConfiguration("admob", "native-unit", false))
        AdManager.adUseCases._nativeAdSpace.b = listOf("admob")
        ConsentInformation.insideConsentRegion = false
        // The first launch outside the consent region settles consent; the next one sets the ads up.
        StartDriver.run(null, waitMillis = 3_000)
        val screen = StartDriver.run(null, waitMillis = 3_000)
        val cell = StationsAdapter(screen, 1).onCreateViewHolder(FrameLayout(screen), 3).itemView as ViewGroup
        val ad = cell.getChildAt(cell.childCount - 1) as AdvancedNativeAd
        val end = System.currentTimeMillis() + 5_000
        while (ad.getChildAt(0) !is NativeAdView && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(ad.getChildAt(0) is NativeAdView)
    }

    @Test
    fun theAdsRevenueInDollarsAddsUpToTheUsersLifetimeValue() {
        // The ads hand their paid events to the application (the natives' and app-open ads'
        // listener); the stand-ins pay nothing, so the events come as a network's would.
        val app = RuntimeEnvironment.getApplication() as CountryRadiosApplication
        val paid = { micros: Long, currency: String -> PaidAdValue(micros, currency, RevenuePrecision.PRECISE, AdNetworkType.ADMOB, null) }
        app.onPaidEvent(PaidAdType.NATIVE, paid(1_500_000, "USD"))
        app.onPaidEvent(PaidAdType.INTERSTITIAL, paid(2_000_000, "EUR"))
        app.onPaidEvent(PaidAdType.BANNER, paid(0, "USD"))
        app.onPaidEvent(PaidAdType.APP_OPEN, paid(500_000, "USD"))
        assertEquals(2_000_000L, AdPreferencesUseCase(app).analyticsLtv)
    }
}

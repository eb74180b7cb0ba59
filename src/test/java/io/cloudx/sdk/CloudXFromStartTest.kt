package io.cloudx.sdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.interstitials.CloudXInterstitialController
import com.garlano.coreprovider.ads.network.CloudXNetwork
import com.garlano.ituner.ad.AdManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.start.StartDriver
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.renderer.mraid.MraidAdActivity
import io.cloudx.sdk.internal.testing.CXDebugConfig
import io.cloudx.sdk.internal.testing.CXInitServer
import io.cloudx.standin.CloudXAdServerStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * CloudX's jobs as the running program reaches them: the program starts (StartDriver), the user
 * consents to ads, the ad manager initialises the app's ad networks (CloudXNetwork with the
 * deployment's CloudX key: the app ships the key blank, so the test hands it in) and the ad spaces
 * name CloudX as the remote config would; the app's CloudX interstitial controller and banner and
 * their listeners run against the stand-in ad server.
 */
@RunWith(RobolectricTestRunner::class)
class CloudXFromStartTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() = StartDriver.startCatalogue()
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    @After
    fun tearDown() {
        cloudXServer.noFill = false
        ConsentInformation.insideConsentRegion = true
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        newProcess()
    }

    /**
     * A program's start is a new process, in which the ad manager has started nothing yet; the host
     * keeps the manager object from test to test, so its per-process state is set back.
     */
    private fun newProcess() {
        for ((field, value) in listOf("sdkInitialized" to false, "needsConsent" to true, "interstitialAd" to null,
            "bannerAd" to null, "mrecAd" to null, "appOpenAd" to null, "delegate" to null)) {
            AdManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        }
    }

    /** The interstitial manager's load listener, as the app's ad manager hands it to a controller. */
    private class LoadResults : androidx.media3.exoplayer.offline.e(-1) {
        val loads = mutableListOf<AdRequestLoadResult>()
        val revenues = mutableListOf<PaidAdValue>()
        val events = mutableListOf<String>()
        override fun t(loadResult: Any?) { loads += loadResult as AdRequestLoadResult; events += "load" }
        override fun u(loadResult: Any?, paidValue: Any?) { revenues += paidValue as PaidAdValue; events += "revenue" }
        override fun p(loadResult: Any?) { events += "shown" }
        override fun s(loadResult: Any?) { events += "dismissed" }
    }

    @Suppress("UNCHECKED_CAST")
    private fun networks() = AdManager.adUseCases.defaultKeyValueParams as MutableMap<String, Any>

    /**
     * The program's start with the deployment's CloudX key, for a user outside the consent region
     * (the consent stand-in's setting). The consent comes once the splash is gone, so the ad manager
     * starts the ads when the next ad screen starts: the user opens the player.
     */
    private fun startAndConsent(): Activity {
        newProcess()
        CXDebugConfig.initServer = CXInitServer.Custom(cloudXServer.initUrl)
        ConsentInformation.insideConsentRegion = false
        networks()[AdNetworkType.CLOUDX.name] = CloudXNetwork("test-app-key")
        StartDriver.run(null, waitMillis = 10_000)
        idleUntil("consent", 60_000) { !AdManager.needsConsent }
        val player = Robolectric.buildActivity(SlidingPlayerActivity::class.java).setup().get()
        idleUntil("CloudX's initialization") { CXSdk.instance.sdkContext != null }
        return player
    }

    /** The ad spaces the remote config names: CloudX's interstitial and banner units. */
    private fun serveCloudXAdSpaces() {
        AdManager.adUseCases._interstitialAdSpace.n(
            listOf(InterstitialAdsConfiguration("cloudx", AdNetworkType.CLOUDX, "cx-interstitial", true, null)), listOf("cloudx"))
        AdManager.adUseCases._bannerAdSpace.n(
            listOf(BannerAdsConfiguration("cloudx", AdNetworkType.CLOUDX, "cx-banner", true, null, null)), listOf("cloudx"))
    }

    @Test
    fun startInitialisesCloudXThroughTheAppsNetworkWithTheServersConfig() {
        startAndConsent()
        assertTrue((networks()[AdNetworkType.CLOUDX.name] as CloudXNetwork).initialized.get())
        val config = CXSdk.instance.sdkContext!!.config
        assertEquals("standin-account", config.accountId)
        assertEquals("${cloudXServer.baseUrl}/auction", config.auctionEndpointUrl)
        assertTrue(cloudXServer.received.map { it.path to it.authorization }.toString(),
            cloudXServer.received.any { it.path == "/sdk" && it.authorization == "Bearer test-app-key" })
    }

    @Test
    fun theAppsCloudXInterstitialLoadsShowsReportsRevenueAndItsDismissal() {
        val screen = startAndConsent()
        serveCloudXAdSpaces()
        val controller = AdManager.adUseCases._interstitialAdSpace.q("cloudx", null) as CloudXInterstitialController
        val results = LoadResults()

        skipEarlierPages()
        controller.load(screen, true, null, results, "parallel")
        val page = finishCreativePageLoad()
        idleUntil("the load") { results.loads.isNotEmpty() }
        assertTrue(results.loads.single().success)
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))

        assertTrue(controller.show(screen))
        val container = Robolectric.buildActivity(MraidAdActivity::class.java, Intent(screen, MraidAdActivity::class.java)).setup()
        layOutAsTheEngine(page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil("revenue") { results.revenues.isNotEmpty() }
        assertEquals(1000L, results.revenues.single().valueMicros)
        assertEquals("USD", results.revenues.single().currencyCode)

        container.get().finish()
        container.pause().stop().destroy()
        idleUntil("dismissal") { "dismissed" in results.events }
        assertEquals(listOf("load", "shown", "revenue", "dismissed"), results.events)
    }

    @Test
    fun aFailedCloudXLoadReachesTheAppAsAFailureToRetryWithNothingToShow() {
        val screen = startAndConsent()
        serveCloudXAdSpaces()
        cloudXServer.noFill = true
        val controller = AdManager.adUseCases._interstitialAdSpace.q("cloudx", null) as CloudXInterstitialController
        val results = LoadResults()

        controller.load(screen, true, null, results, "parallel")
        idleUntil("the failed load") { results.loads.isNotEmpty() }
        val failure = results.loads.single()
        assertFalse(failure.success)
        assertEquals(3, failure.errorCause)
        assertFalse(controller.show(screen))
    }

    @Test
    fun theAppsCloudXBannerShowsInItsContainerAndItsRevenueAddsToTheUsersLifetimeValue() {
        val screen = startAndConsent()
        serveCloudXAdSpaces()
        val ltvBefore = AdManager.preferences.prefs.getLong("appgen.ads.analytics_ltv_usd", 0L)
        val adContainer = FrameLayout(screen)
        (screen.window.decorView as ViewGroup).addView(adContainer, ViewGroup.LayoutParams(320, 50))

        skipEarlierPages()
        AdManager.onLayoutAttached(adContainer, screen)
        val page = finishCreativePageLoad()
        idleUntil("the banner in its container") { adContainer.childCount > 0 }
        val banner = adContainer.getChildAt(0) as CloudXAdView
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))

        banner.layout(0, 0, 320, 50)
        layOutAsTheEngine(page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil("the revenue in the lifetime value") {
            AdManager.preferences.prefs.getLong("appgen.ads.analytics_ltv_usd", 0L) > ltvBefore
        }
        assertEquals(ltvBefore + 1000L, AdManager.preferences.prefs.getLong("appgen.ads.analytics_ltv_usd", 0L))
        AdManager.onLayoutDetached()
        banner.destroy()
    }
}

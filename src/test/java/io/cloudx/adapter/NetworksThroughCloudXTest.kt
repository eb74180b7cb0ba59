package io.cloudx.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bytedance.sdk.openadsdk.activity.single.TTFullScreenVideoActivity
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdView
import com.mbridge.msdk.activity.MBCommonActivity
import com.inmobi.ads.InMobiBanner
import com.ixnedor.sdk.adsbase.IxnedorSDK
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.sdk.InMobiSdk
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.renlarix.sdk.RenlaRixAdActivity
import com.unity3d.ads.UnityAds
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ui.VungleActivity
import com.unity3d.services.ads.adunit.AdUnitActivity
import io.cloudx.sdk.CloudX
import io.cloudx.sdk.CloudXNativeAdView
import io.cloudx.sdk.AdEvents
import io.cloudx.sdk.idleUntil
import io.cloudx.sdk.initializeCloudX
import io.cloudx.sdk.showsTheServersCreative
import io.cloudx.standin.CloudXAdServerStandIn
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity
import net.pubnative.lite.sdk.views.HyBidAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The networks CloudX reaches: Moloco, Pangle, Unity Ads, Verve, Vungle, InMobi and Mintegral as CloudX starts them
 * from the server's config, and RenlaRix and Meta; each renders the bids won for its ad units. Google's
 * waterfall serves the banner it prefetched for the unit its bid names.
 */
@RunWith(RobolectricTestRunner::class)
class NetworksThroughCloudXTest {

    private fun find(view: View, type: Class<*>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * A banner of [adUnitId], won by [network]'s bid: it loads, and the network's view in it
     * ([viewType], its web view by [webViewOf]) holds the server's creative.
     */
    private fun <V : View> bannerShowsTheServersCreative(
        adUnitId: String, network: String, viewType: Class<V>, webViewOf: (V) -> WebView?,
    ) {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = AdEvents()
        val banner = CloudX.createBanner(host, adUnitId)
        banner.listener = events
        host.setContentView(banner, ViewGroup.LayoutParams(320, 50))
        idleUntil("the load") { events.seen.isNotEmpty() }

        assertEquals(listOf("loaded"), events.seen)
        assertEquals(network, events.network)
        assertTrue(showsTheServersCreative(webViewOf(viewType.cast(find(banner, viewType)))!!))
        banner.destroy()
    }

    @Test
    fun cloudXStartsMolocoWithTheConfigsKeyAndItsBannerRendersTheServersCreative() {
        bannerShowsTheServersCreative("moloco-banner", "moloco", Banner::class.java) { it.webView }
        assertTrue(Moloco.isInitialized())
        assertEquals("standin-moloco-key", Moloco.appKey)
    }

    @Test
    fun cloudXStartsVungleWhoseBannerAndInterstitialShowTheServersCreative() {
        bannerShowsTheServersCreative("vungle-banner", "vungle", VungleBannerView::class.java) { it.webView }
        assertTrue(VungleAds.isInitialized())
        interstitialShowsTheServersCreative("vungle-interstitial", "vungle", VungleActivity::class.java) { it.webView }
    }

    @Test
    fun verveBannerRendersTheServersCreative() =
        bannerShowsTheServersCreative("verve-banner", "verve", HyBidAdView::class.java) { it.webView }

    /**
     * An interstitial of [adUnitId], won by [network]'s bid: it loads, shows the server's creative in
     * the network's own screen ([screen], its web view by [webViewOf]) and reports the hide.
     */
    private fun <A : Activity> interstitialShowsTheServersCreative(
        adUnitId: String, network: String, screen: Class<A>, webViewOf: (A) -> WebView,
    ) {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = AdEvents()
        val ad = CloudX.createInterstitial(host, adUnitId)
        ad.listener = events
        ad.load()
        idleUntil("the load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded"), events.seen)
        assertEquals(network, events.network)

        ad.show(host)
        val shown = Robolectric.buildActivity(screen).setup()
        idleUntil("display") { "displayed" in events.seen }
        assertTrue(showsTheServersCreative(webViewOf(shown.get())))

        shown.get().finish()
        shown.pause().stop().destroy()
        idleUntil("hidden") { "hidden" in events.seen }
        assertEquals(listOf("loaded", "displayed", "hidden"), events.seen)
    }

    @Test
    fun molocoInterstitialShowsTheServersCreativeInItsOwnScreenAndReportsTheHide() =
        interstitialShowsTheServersCreative("moloco-interstitial", "moloco", StaticAdActivity::class.java) { it.webView }

    @Test
    fun renlaRixInterstitialRendersTheServersCreativeFromItsBid() =
        interstitialShowsTheServersCreative("renlarix-interstitial", "renlarix", RenlaRixAdActivity::class.java) { it.webView }

    @Test
    fun cloudXStartsPangleWhoseInterstitialShowsTheServersCreative() {
        interstitialShowsTheServersCreative("pangle-interstitial", "pangle", TTFullScreenVideoActivity::class.java) { it.webView }
        assertTrue(PAGSdk.isInitSuccess())
    }

    @Test
    fun cloudXStartsUnityAdsWhoseInterstitialShowsTheServersCreative() {
        interstitialShowsTheServersCreative("unity-interstitial", "unityads", AdUnitActivity::class.java) { it.webView }
        assertTrue(UnityAds.isInitialized())
    }

    @Test
    fun cloudXStartsVerveWhoseInterstitialShowsTheServersCreative() {
        interstitialShowsTheServersCreative("verve-interstitial", "verve", MraidInterstitialActivity::class.java) { it.webView }
        assertTrue(HyBid.isInitialized())
    }

    @Test
    fun cloudXStartsInMobiWhoseInterstitialAndBannerShowTheServersCreative() {
        interstitialShowsTheServersCreative("1001", "inmobi", InMobiAdActivity::class.java) { it.webView }
        assertTrue(InMobiSdk.isSDKInitialized())
        bannerShowsTheServersCreative("1002", "inmobi", InMobiBanner::class.java) { it.webView }
    }

    @Test
    fun cloudXStartsMintegralWhoseInterstitialShowsTheServersCreative() =
        interstitialShowsTheServersCreative("mintegral-interstitial", "mintegral", MBCommonActivity::class.java) { it.webView }

    @Test
    fun metaInterstitialShowsTheServersCreative() =
        interstitialShowsTheServersCreative("meta-interstitial", "meta", AudienceNetworkActivity::class.java) { it.webView }

    @Test
    fun cloudXStartsIxnedorWithTheConfigsAppId() {
        initializeCloudX()
        idleUntil("Ixnedor's start") { IxnedorSDK.appId != null }
        assertEquals("standin-ixnedor-app", IxnedorSDK.appId)
    }

    @Test
    fun metasNativeDemandFillsABannerWithTheServersNativeAd() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = AdEvents()
        val banner = CloudX.createBanner(host, "meta-native-banner")
        banner.listener = events
        host.setContentView(banner, ViewGroup.LayoutParams(320, 50))
        idleUntil("the load") { events.seen.isNotEmpty() }

        assertEquals(listOf("loaded"), events.seen)
        assertEquals("meta", events.network)
        val nativeView = find(banner, CloudXNativeAdView::class.java) as CloudXNativeAdView
        assertEquals(CloudXAdServerStandIn.PLACEHOLDER_NATIVE_TITLE, nativeView.titleView!!.text.toString())
        banner.destroy()
    }

    @Test
    fun cloudXStartsGooglesWaterfallWhichServesTheBannerItPrefetched() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = AdEvents()
        val banner = CloudX.createBanner(host, "gw-banner")
        banner.listener = events
        host.setContentView(banner, ViewGroup.LayoutParams(320, 50))
        idleUntil("the load") { events.seen.isNotEmpty() }

        assertEquals(listOf("loaded"), events.seen)
        assertEquals("googlewaterfall", events.network)
        assertEquals("gw-banner", (find(banner, AdView::class.java) as AdView).adUnitId)
        banner.destroy()
    }
}

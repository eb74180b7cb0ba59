package io.cloudx.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.renlarix.sdk.RenlaRixAdActivity
import io.cloudx.sdk.CloudX
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXInterstitialListener
import io.cloudx.sdk.idleUntil
import io.cloudx.sdk.initializeCloudX
import io.cloudx.standin.CloudXAdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The networks CloudX reaches: Moloco as CloudX starts it from the server's config, and RenlaRix;
 * each renders the bids won for its ad units.
 */
@RunWith(RobolectricTestRunner::class)
class NetworksThroughCloudXTest {

    private class Events : CloudXAdViewListener, CloudXInterstitialListener {
        val seen = mutableListOf<String>()
        override fun onAdLoaded(cloudXAd: CloudXAd) { seen += "loaded:${cloudXAd.networkName.lowercase()}" }
        override fun onAdLoadFailed(adUnitId: String, cloudXError: CloudXError) { seen += "loadFailed:${cloudXError.code}" }
        override fun onAdDisplayed(cloudXAd: CloudXAd) { seen += "displayed" }
        override fun onAdDisplayFailed(cloudXAd: CloudXAd, cloudXError: CloudXError) { seen += "displayFailed" }
        override fun onAdHidden(cloudXAd: CloudXAd) { seen += "hidden" }
        override fun onAdClicked(cloudXAd: CloudXAd) { seen += "clicked" }
        override fun onAdExpanded(cloudXAd: CloudXAd) { seen += "expanded" }
        override fun onAdCollapsed(cloudXAd: CloudXAd) { seen += "collapsed" }
    }

    private fun find(view: View, type: Class<*>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun cloudXStartsMolocoWithTheConfigsKeyAndItsBannerRendersTheServersCreative() {
        initializeCloudX()
        assertTrue(Moloco.isInitialized())
        assertEquals("standin-moloco-key", Moloco.appKey)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val banner = CloudX.createBanner(host, "moloco-banner")
        banner.listener = events
        host.setContentView(banner, ViewGroup.LayoutParams(320, 50))
        idleUntil("the load") { events.seen.isNotEmpty() }

        assertEquals(listOf("loaded:moloco"), events.seen)
        val molocoBanner = find(banner, Banner::class.java) as Banner
        assertTrue(shadowOf(molocoBanner.webView).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))
        banner.destroy()
    }

    @Test
    fun molocoInterstitialShowsTheServersCreativeInItsOwnScreenAndReportsTheHide() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val ad = CloudX.createInterstitial(host, "moloco-interstitial")
        ad.listener = events
        ad.load()
        idleUntil("the load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded:moloco"), events.seen)

        ad.show(host)
        val screen = Robolectric.buildActivity(StaticAdActivity::class.java).setup()
        idleUntil("display") { "displayed" in events.seen }
        assertTrue(shadowOf(screen.get().webView).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))

        screen.get().finish()
        screen.pause().stop().destroy()
        idleUntil("hidden") { "hidden" in events.seen }
        assertEquals(listOf("loaded:moloco", "displayed", "hidden"), events.seen)
    }

    @Test
    fun renlaRixInterstitialRendersTheServersCreativeFromItsBid() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val ad = CloudX.createInterstitial(host, "renlarix-interstitial")
        ad.listener = events
        ad.load()
        idleUntil("the load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded:renlarix"), events.seen)

        ad.show(host)
        val screen = Robolectric.buildActivity(RenlaRixAdActivity::class.java).setup()
        idleUntil("display") { "displayed" in events.seen }
        assertTrue(shadowOf(screen.get().webView).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))
        screen.get().finish()
        screen.pause().stop().destroy()
        idleUntil("hidden") { "hidden" in events.seen }
    }
}

package io.cloudx.sdk

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import io.cloudx.standin.CloudXAdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudXBannerTest {

    private class Events : CloudXAdViewListener, CloudXAdRevenueListener {
        val seen = mutableListOf<String>()
        var revenue: CloudXAd? = null
        override fun onAdLoaded(cloudXAd: CloudXAd) { seen += "loaded" }
        override fun onAdLoadFailed(adUnitId: String, cloudXError: CloudXError) { seen += "loadFailed" }
        override fun onAdClicked(cloudXAd: CloudXAd) { seen += "clicked" }
        override fun onAdExpanded(cloudXAd: CloudXAd) { seen += "expanded" }
        override fun onAdCollapsed(cloudXAd: CloudXAd) { seen += "collapsed" }
        override fun onAdRevenuePaid(cloudXAd: CloudXAd) { seen += "revenue"; revenue = cloudXAd }
    }

    @Test
    fun bannerLoadsTheServersCreativeIntoItsViewAndReportsRevenueOnceSeen() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val banner = CloudX.createBanner(host, "cx-banner")
        banner.listener = events
        banner.revenueListener = events
        host.setContentView(banner, ViewGroup.LayoutParams(320, 50))

        val page = finishCreativePageLoad()
        idleUntil("the load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded"), events.seen)
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))
        assertSame(banner, generateSequence(page.parent) { it.parent }.first { it is CloudXAdView })

        banner.layout(0, 0, 320, 50)
        layOutAsTheEngine(page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil("revenue") { events.revenue != null }
        assertEquals(0.001, events.revenue!!.revenue, 1e-9)
        assertEquals(listOf("loaded", "revenue"), events.seen)
        banner.destroy()
    }
}

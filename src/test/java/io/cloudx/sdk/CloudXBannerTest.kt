/*
 * Loads a CloudX banner in a bare activity and waits for the creative page, then checks that the
 * page sits inside this banner's view hierarchy. It then gives the banner and page their layout,
 * and revenue must be reported after the load.
 */
package io.cloudx.sdk

import android.app.Activity
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudXBannerTest {

    @Test
    fun bannerLoadsTheServersCreativeIntoItsViewAndReportsRevenueOnceSeen() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = AdEvents()
        val banner = CloudX.createBanner(host, "cx-banner")
        banner.listener = events
        banner.revenueListener = events
        host.setContentView(banner, ViewGroup.LayoutParams(320, 50))

        val page = events.awaitTheServersCreative()
        // Walks up from the page's parent to the first CloudXAdView, which must be this banner.
        assertSame(banner, generateSequence(page.parent) { it.parent }.first { it is CloudXAdView })

        // Gives the banner and page real bounds; the expected event order puts revenue only after
        // this step.
        banner.layout(0, 0, 320, 50)
        layOutAsTheEngine(page)
        events.awaitRevenue()
        assertEquals(listOf("loaded", "revenue"), events.seen)
        banner.destroy()
    }
}

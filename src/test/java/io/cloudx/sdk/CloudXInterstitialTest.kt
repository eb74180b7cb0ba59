package io.cloudx.sdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import io.cloudx.sdk.internal.renderer.mraid.MraidAdActivity
import io.cloudx.standin.CloudXAdServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudXInterstitialTest {

    @After
    fun tearDown() {
        cloudXServer.noFill = false
    }

    private class Events : CloudXInterstitialListener, CloudXAdRevenueListener {
        val seen = mutableListOf<String>()
        var revenue: CloudXAd? = null
        var loadError: CloudXError? = null
        override fun onAdLoaded(cloudXAd: CloudXAd) { seen += "loaded" }
        override fun onAdLoadFailed(adUnitId: String, cloudXError: CloudXError) { seen += "loadFailed"; loadError = cloudXError }
        override fun onAdDisplayed(cloudXAd: CloudXAd) { seen += "displayed" }
        override fun onAdDisplayFailed(cloudXAd: CloudXAd, cloudXError: CloudXError) { seen += "displayFailed" }
        override fun onAdHidden(cloudXAd: CloudXAd) { seen += "hidden" }
        override fun onAdClicked(cloudXAd: CloudXAd) { seen += "clicked" }
        override fun onAdRevenuePaid(cloudXAd: CloudXAd) { seen += "revenue"; revenue = cloudXAd }
    }

    @Test
    fun interstitialLoadsTheServersCreativeShowsItAndReportsRevenue() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val ad = CloudX.createInterstitial(host, "cx-interstitial")
        ad.listener = events
        ad.revenueListener = events

        ad.load()
        val page = finishCreativePageLoad()
        idleUntil("the load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded"), events.seen)
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains(CloudXAdServerStandIn.PLACEHOLDER_CREATIVE))

        ad.show(host)
        // The container the show opened (the SDK starts it from the context it was initialized with).
        val container = Robolectric.buildActivity(MraidAdActivity::class.java, Intent(host, MraidAdActivity::class.java)).setup()
        assertFalse(container.get().isFinishing)
        layOutAsTheEngine(page)
        idleUntil("display") { "displayed" in events.seen }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil("revenue") { events.revenue != null }
        assertEquals(0.001, events.revenue!!.revenue, 1e-9)

        container.get().finish()
        container.pause().stop().destroy()
        idleUntil("hidden") { "hidden" in events.seen }
        assertEquals(listOf("loaded", "displayed", "revenue", "hidden"), events.seen)
    }

    @Test
    fun noFillReachesTheListenerAsAFailedLoad() {
        cloudXServer.noFill = true
        initializeCloudX()
        val events = Events()
        val ad = CloudX.createInterstitial(Robolectric.buildActivity(Activity::class.java).setup().get(), "cx-interstitial")
        ad.listener = events

        ad.load()
        idleUntil("the failed load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loadFailed"), events.seen)
        assertEquals(CloudXErrorCode.NO_FILL, events.loadError!!.code)
    }
}

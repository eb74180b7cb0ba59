/*
 * Runs an interstitial through load, show, revenue and hide against the shared test server, and
 * checks that a no-fill answer becomes a failed load. AdEvents records each listener callback in
 * order, and the helper functions pump the main looper while the test waits.
 */
package io.cloudx.sdk

import android.app.Activity
import android.content.Intent
import io.cloudx.sdk.internal.renderer.mraid.MraidAdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudXInterstitialTest {

    @After
    fun tearDown() {
        // The server is one lazy instance for the whole JVM, so a noFill left on would carry into
        // later tests.
        cloudXServer.noFill = false
    }

    @Test
    fun interstitialLoadsTheServersCreativeShowsItAndReportsRevenue() {
        initializeCloudX()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = AdEvents()
        val ad = CloudX.createInterstitial(host, "cx-interstitial")
        ad.listener = events
        ad.revenueListener = events

        ad.load()
        val page = events.awaitTheServersCreative()

        ad.show(host)
        // The container the show opened (the SDK starts it from the context it was initialized with).
        val container = Robolectric.buildActivity(MraidAdActivity::class.java, Intent(host, MraidAdActivity::class.java)).setup()
        assertFalse(container.get().isFinishing)
        // Gives the page its parent's size and fires its layout listeners before the test waits
        // for the displayed callback.
        layOutAsTheEngine(page)
        idleUntil("display") { "displayed" in events.seen }
        events.awaitRevenue()

        // Finishing and destroying the container is what has to produce the hidden callback.
        container.get().finish()
        container.pause().stop().destroy()
        idleUntil("hidden") { "hidden" in events.seen }
        // Revenue must arrive after displayed and before hidden, with nothing else in between.
        assertEquals(listOf("loaded", "displayed", "revenue", "hidden"), events.seen)
    }

    @Test
    fun noFillReachesTheListenerAsAFailedLoad() {
        // With noFill set, the listener must see exactly one loadFailed, carrying NO_FILL.
        cloudXServer.noFill = true
        initializeCloudX()
        val events = AdEvents()
        val ad = CloudX.createInterstitial(Robolectric.buildActivity(Activity::class.java).setup().get(), "cx-interstitial")
        ad.listener = events

        ad.load()
        idleUntil("the failed load") { events.seen.isNotEmpty() }
        assertEquals(listOf("loadFailed"), events.seen)
        assertEquals(CloudXErrorCode.NO_FILL, events.loadError!!.code)
    }
}

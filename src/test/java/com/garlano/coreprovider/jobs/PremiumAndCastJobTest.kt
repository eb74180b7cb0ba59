package com.garlano.coreprovider.jobs

import android.os.Looper
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.garlano.ituner.media.service2.MediaService2
import com.google.android.gms.cast.framework.CastSession
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialogFragment
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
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

/** Buying premium and the Cast route, from the program's start through the mini player. */
@RunWith(RobolectricTestRunner::class)
class PremiumAndCastJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() { StartDriver.startCatalogue() }
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun buyPremiumFromTheMiniPlayerIsAnsweredUnpaid() {
        val main = StartDriver.run(null) as MainActivity
        main.findViewById<View>(R.id.ib_no_ads)!!.performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<BuyPremiumDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btn_buy)!!.performClick()
        Thread.sleep(500)
        idle()
        assertFalse(dialog.isAdded)
        // The stand-in store sells nothing: the app stays free and the offer stays available.
        assertFalse(q.f_3.E())
        main.findViewById<View>(R.id.ib_no_ads)!!.performClick()
        idle()
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<BuyPremiumDialogFragment>().size)
    }

    @Test
    fun theFullPlayerOffersTheCastRoute() {
        val app = RuntimeEnvironment.getApplication()
        val main = StartDriver.run(null) as MainActivity
        main.findViewById<View>(R.id.ib_open_player)!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SlidingPlayerActivity::class.java.name, next.component!!.className)
        val player = Robolectric.buildActivity(SlidingPlayerActivity::class.java, next).setup().get()
        val button = player.findViewById<MediaRouteButton>(R.id.cast_button)!!
        assertEquals(View.VISIBLE, button.visibility)
        assertTrue(button.routeSelector!!.controlCategories.any { it.startsWith("com.google.android.gms.cast.CATEGORY_CAST/") })
    }

    @Test
    fun aStationStartedWhileCastingLoadsOnTheCastSession() {
        StartDriver.run(null)
        val service = StartDriver.services.filterIsInstance<MediaService2>().last()
        val cast = service.dependencies.player.castPlayer
        idle()
        val sessions = cast.castManager.castContext.sessionManager
        // The user picked a device in the Cast dialog (the stand-in's session).
        sessions.startSession(CastSession())
        try {
            cast.setSource("http://127.0.0.1/stream.mp3", "radio-1", "Radio One", "http://127.0.0.1/logo.png")
            cast.startFrom(0, true)
            idle()
            assertTrue(cast.isPlaying())
            cast.reset()
            idle()
            assertFalse(cast.isPlaying())
        } finally {
            sessions.endCurrentSession(true)
        }
    }
}

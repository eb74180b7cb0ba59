/*
 * Follows the buy-premium path from the main screen's mini player. Tapping the no-ads button must
 * open the offer dialog, and tapping buy starts a purchase. After a fixed wait, the test checks
 * that the dialog has gone and that the boolean it reads last is false. The shared catalogue
 * server is started once before and stopped once after the whole class.
 */
package com.tordato.countryradios.screens.jobs

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialogFragment
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying premium from the mini player's no-ads button: the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class BuyPremiumJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun theNoAdsButtonOffersPremiumAndABuyThatTheStoreLeavesUnpaidKeepsTheAppFree() {
        // startMain runs the launcher's start until the main screen is up; the mini player is
        // looked up in that activity.
        val main = ScreenJobs.startMain()
        val mini = main.findViewById<View>(R.id.mini_player)!!
        mini.findViewById<View>(R.id.ib_no_ads)!!.performClick()
        // Lets the click's dialog transaction run before the fragment is looked up.
        idle()
        val offer = fragment<BuyPremiumDialogFragment>(main) ?: error(mini.describe() + com.google.internal.firebase.inappmessaging.v1.sdkserving.q.f_3.E())
        offer.requireView().findViewById<View>(R.id.btn_buy)!!.performClick()
        // Waits the full three seconds, with no early stop, so the purchase flow can answer and
        // the dialog can close.
        idle(3_000)
        // fragment returns only added fragments, so null means no offer dialog is still attached.
        assertTrue(fragment<BuyPremiumDialogFragment>(main) == null)
        assertFalse(com.google.internal.firebase.inappmessaging.v1.sdkserving.q.f_3.E())
    }
}

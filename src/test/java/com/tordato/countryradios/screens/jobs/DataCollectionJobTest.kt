package com.tordato.countryradios.screens.jobs

import android.app.Dialog
import android.view.View
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The data-collection notice, as a user who needs no consent form meets it at the start. */
@RunWith(RobolectricTestRunner::class)
class DataCollectionJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @After
    fun insideTheRegionAgain() {
        ConsentInformation.insideConsentRegion = true
    }

    /** The notices shown so far (DataCollectionWarningDialog's dialogs). */
    private fun notices(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.btn_continue_global) != null }

    @Test
    fun outsideTheConsentRegionTheNoticeShowsOnceAndItsButtonClosesIt() {
        // A user the consent SDK has not answered yet, outside its region.
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        ConsentInformation.insideConsentRegion = false
        ScreenJobs.startMain()
        idle(5_000) { notices().any { it.isShowing } }
        val notice = notices().single()
        // Its content replaces the loading views once the user's geolocation is known.
        idle(5_000) { notice.findViewById<View>(R.id.content_view)!!.visibility == View.VISIBLE }
        val subtitle = RuntimeEnvironment.getApplication().getString(R.string.TRANS_POPUP_PRIVACY_SUBTITLE)
        assertTrue(StartDriver.texts(notice.window!!.decorView).contains(subtitle))
        notice.findViewById<View>(R.id.btn_continue_global)!!.performClick()
        idle(3_000) { !notice.isShowing }
        assertFalse(notice.isShowing)

        ScreenJobs.startMain()
        idle(2_000)
        assertEquals(1, notices().size)
    }
}

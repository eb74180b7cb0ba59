package com.garlano.coreprovider.consent

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.listeners.PreloadConsentListener
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.garlano.ituner.DtExchangeConsentListener
import com.garlano.ituner.PubmaticConsentListener
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.pubmatic.sdk.common.POBInstanceProvider
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsConsentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val results = mutableListOf<CmpConsentResult>()

    private val consentListener = object : AdsConsentListener {
        override fun onCmpPopupDisplayed(triggeredByUser: Boolean) {
            events += "popup"
        }

        override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
            events += "consent"
            results += result
        }

        override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
            events += "outside:$allowPersonalizedAds"
        }
    }

    private fun preload(consent: AdsConsent, activity: Activity): List<Boolean> {
        val finished = mutableListOf<Boolean>()
        consent.observePreload(object : PreloadConsentListener {
            override fun onRequestStarted() {}

            override fun onRequestFinished(preloadSuccess: Boolean, insideConsentRegion: Boolean, mustShowForm: Boolean) {
                finished += listOf(preloadSuccess, insideConsentRegion, mustShowForm)
            }
        })
        consent.preloadConsentInfo(activity)
        shadowOf(Looper.getMainLooper()).idle()
        return finished
    }

    @Before
    @After
    fun resetStandIn() {
        UserMessagingPlatform.getConsentInformation(app).reset()
        ConsentInformation.insideConsentRegion = true
    }

    @Test
    fun gdprFormIsShownAndTheAnswerReachesListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val consent = GoogleAdsConsent(app)
        consent.addConsentListener(consentListener)
        consent.addConsentListener(DtExchangeConsentListener())
        consent.addConsentListener(PubmaticConsentListener())

        assertEquals(listOf(true, true, true), preload(consent, activity))
        assertTrue(consent.needsUserConsent())

        consent.loadAndShowConsentPopup(activity, false)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("popup", "consent"), events)
        // The networks' listeners hand the answer on: DT Exchange its flag and TC string, PubMatic
        // that GDPR applies and the TC string.
        assertEquals(results.single().allowPersonalizedAds, InneractiveAdManager.getGdprConsent())
        assertEquals(results.single().tcString, InneractiveAdManager.getGdprConsentString())
        assertEquals(true, POBInstanceProvider.getSdkConfig().j)
        assertEquals(results.single().tcString, POBInstanceProvider.getSdkConfig().k)
        assertTrue(consent.hasUserRepliedToConsentOrNotRequired())
        assertTrue(consent.timestampFromLastConsent > 0)
    }
}

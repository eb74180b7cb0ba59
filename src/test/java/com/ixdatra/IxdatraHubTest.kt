package com.ixdatra

import android.content.Context
import android.os.Looper
import com.tordato.countryradios.CountryRadiosApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentSource
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import android.app.AlertDialog
import android.content.DialogInterface
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tordato.countryradios.start.StartDriver

/** The ixdatra hub as the app's start and its consent reach it: the blank asset key stops both. */
@RunWith(RobolectricTestRunner::class)
class IxdatraHubTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() { StartDriver.startCatalogue() }
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    @Test
    fun startAndConsentStopAtTheBlankAssetKey() {
        val app = RuntimeEnvironment.getApplication() as CountryRadiosApplication
        // BackgroundInitTask 1 (launched on IO by the Application) keeps the app and its key.
        val end = System.currentTimeMillis() + 10_000
        while (org.chromium.support_lib_boundary.util.a.a_3 !== app && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertSame(app, org.chromium.support_lib_boundary.util.a.a_3)
        assertEquals("", org.chromium.support_lib_boundary.util.a.b_3)
        assertFalse(Ixdatra.isInitialized)

        // The user's consent goes to the consent listeners (ConsentDispatcher 11: ConsentAction 1).
        app.consentManager.saveConsent(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE).contains("consent_allow"))
        assertFalse(Ixdatra.isInitialized)
    }

    @Test
    fun theAppsTcStringBecomesTheHubsConsent() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(androidx.compose.runtime.snapshots.y.c(app), Context.MODE_PRIVATE)
        // TCF v2 core strings, last updated 2023-11-14 22:13:20 UTC: the first grants purposes 1, 9
        // and 10 (those the hub requires), the second 1 to 4.
        prefs.edit().putString("IABTCF_TCString", "CP1R2oAP1R2oAAAAAAAAAAAAAIDAAAAAAA").commit()
        IabStringListener.register(app)
        val consent = ConsentManager.get(app)!!
        assertTrue(consent.allow)
        assertEquals(ConsentSource.IAB, consent.source)
        assertEquals(1_700_000_000_000L, consent.date!!.time)

        prefs.edit().putString("IABTCF_TCString", "CP1R2oAP1R2oAAAAAAAAAAAAAPAAAAAAAA").commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ConsentManager.canCollectPersonalData(app))
        IabStringListener.unregister(app)
    }

    @Test
    fun theConsentFormsDetailsReachTheHubAndStopAtTheBlankAssetKey() {
        val app = RuntimeEnvironment.getApplication()
        UserMessagingPlatform.getConsentInformation(app).reset()
        ConsentInformation.insideConsentRegion = true
        StartDriver.run(null, waitMillis = 8_000)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        UserMessagingPlatform.getConsentInformation(app).reset()

        // The form's details reach ConsentDispatcher 11, whose handler hands them to ConsentAction 1:
        // no failure is recorded, and the blank key keeps them from the hub's store.
        val failures = ShadowLog.getLogsForTag("Crashlytics").mapNotNull { it.throwable }
            .filter { t -> t.stackTrace.any { it.className == "androidx.compose.runtime.i0" || it.className == "com.garlano.ituner.ConsentAction" } }
        assertTrue(failures.toString(), failures.isEmpty())
        assertFalse(app.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE).contains("consent_allow"))
    }
}

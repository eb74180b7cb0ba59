/*
 * Starts the app to its main screen with the consent region forced on, then checks three things
 * about the consent form. Accepting it stores a TC string and an answer timestamp and passes
 * consent to three ad networks. A recent answer keeps the form from showing, and closing it stores
 * nothing. The catalogue backend runs once for the class. Consent information is reset before each
 * start and after each test, so no test's answer leaks into the next. The ad networks' state is
 * read through reflection on their private fields.
 */
package com.garlano.coreprovider.jobs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tappx.sdk.android.Tappx
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** GDPR consent from the program's start: the CMP form on the main screen and where its answer goes. */
@RunWith(RobolectricTestRunner::class)
class GdprConsentJobTest {

    companion object {
        /**
         * Started once before the first test and stopped after the last, so every StartDriver.run
         * in this class finds the same backend running.
         */
        @BeforeClass @JvmStatic fun startCatalogue() { StartDriver.startCatalogue() }
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    @After
    fun resetStandIn() {
        // Clears the consent answer a test leaves behind, so a later test does not start from an
        // earlier acceptance.
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
    }

    /**
     * Makes the private field readable and reads it. For a static field, Java reflection ignores
     * the owner, so the Vungle check can pass a throwaway Any().
     */
    private fun field(owner: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun startMain(): MainActivity {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        // Forces the consent region on, so the form is required rather than skipped.
        ConsentInformation.insideConsentRegion = true
        // The cast fails the test unless the start, given null, ends on MainActivity.
        val screen = StartDriver.run(null) as MainActivity
        // Runs the queued main-looper work, so the consent request's callbacks have shown the form
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun consentFormShowsOnTheMainScreenAndItsAnswerReachesTheAdNetworks() {
        val app = RuntimeEnvironment.getApplication()
        startMain()
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(form.isShowing)
        // Accepts the form. The looper is idled after the click so the answer's callbacks have
        // written preferences and reached the networks before the asserts.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Same file name that PreferenceManager's default preferences use, which is where the IAB
        // TCF keys are read.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The non-null assertion fails if accepting stored no TC string. The value is kept to
        // compare with Tappx's copy.
        val tcString = prefs.getString("IABTCF_TCString", null)!!
        assertTrue(prefs.getLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", 0L) > 0L)
        // Vungle (ConsentDispatcher 9), MBridge (ConsentSdkDispatcher 1), Tappx (ConsentSdkDispatcher 3)
        assertEquals(true, field(Any(), Class.forName("com.vungle.ads.VunglePrivacySettings"), "gdprStatus").let { it })
        val mbridge = com.mbridge.msdk.out.MBridgeSDKFactory.getMBridgeSDK()
        // assertEquals compares by equals, so the field must hold a boxed Int 1, not a Long.
        assertEquals(1, field(mbridge, mbridge.javaClass, "consentStatus"))
        val tappx = Tappx.getPrivacyManager(app)
        assertEquals(true, field(tappx, tappx.javaClass, "personalInfoConsent"))
        // Tappx must get exactly the TC string the form wrote to preferences.
        assertEquals(tcString, field(tappx, tappx.javaClass, "gdprConsent"))
    }

    @Test
    fun formIsNotShownAgainBeforeTheRemoteConfigsIntervalSinceTheLastAnswer() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", System.currentTimeMillis() - 60_000L).commit()
        startMain()
        // No AlertDialog at all may have been shown since Robolectric's reset.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun closingTheFormHandsNoConsentOn() {
        val app = RuntimeEnvironment.getApplication()
        startMain()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // Closing writes no answer timestamp, so nothing marks the user as having answered.
        assertFalse(prefs.contains("CMP_CONSENT_LAST_ANSWER_TIMESTAMP"))
        // The UMP status stays REQUIRED, so no consent was recorded.
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, UserMessagingPlatform.getConsentInformation(app).consentStatus)
    }
}

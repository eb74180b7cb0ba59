package com.garlano.coreprovider.jobs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import com.applovin.sdk.AppLovinPrivacySettings
import com.garlano.coreprovider.ads.notgdpr.NotGdprConsentActivity
import com.garlano.ituner.ObfuscatedApplicationBase
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tappx.sdk.android.Tappx
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.tap
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.preferences.PreferencesFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.tordato.radios.egypt.R

/** GDPR consent from the program's start: the CMP form on the main screen and where its answer goes. */
@RunWith(RobolectricTestRunner::class)
class GdprConsentJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() { StartDriver.startCatalogue() }
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    @After
    fun resetStandIn() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        ConsentInformation.insideConsentRegion = true
    }

    private fun field(owner: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun startMain(): MainActivity {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        ConsentInformation.insideConsentRegion = true
        val screen = StartDriver.run(null) as MainActivity
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun consentFormShowsOnTheMainScreenAndItsAnswerReachesTheAdNetworks() {
        val app = RuntimeEnvironment.getApplication()
        startMain()
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(form.isShowing)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        val tcString = prefs.getString("IABTCF_TCString", null)!!
        assertTrue(prefs.getLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", 0L) > 0L)
        // Vungle (ConsentDispatcher 9), MBridge (ConsentSdkDispatcher 1), Tappx (ConsentSdkDispatcher 3)
        assertEquals(true, field(Any(), Class.forName("com.vungle.ads.VunglePrivacySettings"), "gdprStatus").let { it })
        val mbridge = com.mbridge.msdk.out.MBridgeSDKFactory.getMBridgeSDK()
        assertEquals(1, field(mbridge, mbridge.javaClass, "consentStatus"))
        val tappx = Tappx.getPrivacyManager(app)
        assertEquals(true, field(tappx, tappx.javaClass, "personalInfoConsent"))
        assertEquals(tcString, field(tappx, tappx.javaClass, "gdprConsent"))
    }

    @Test
    fun formIsNotShownAgainBeforeTheRemoteConfigsIntervalSinceTheLastAnswer() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", System.currentTimeMillis() - 60_000L).commit()
        startMain()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun closingTheFormHandsNoConsentOn() {
        val app = RuntimeEnvironment.getApplication()
        startMain()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        assertFalse(prefs.contains("CMP_CONSENT_LAST_ANSWER_TIMESTAMP"))
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, UserMessagingPlatform.getConsentInformation(app).consentStatus)
    }

    /** Outside the consent region the settings' privacy entry opens the non-GDPR page; its answer reaches the ads. */
    @Test
    fun outsideTheRegionThePrivacySettingOpensTheNonGdprPageAndItsAnswerReachesTheAds() {
        val app = RuntimeEnvironment.getApplication()
        UserMessagingPlatform.getConsentInformation(app).reset()
        ConsentInformation.insideConsentRegion = false
        val main = ScreenJobs.startMain()
        // The settings button is in the home tab's header.
        main.tap(R.id.tab_home)
        ScreenJobs.idle(10_000) { main.findViewById<android.view.View>(R.id.btn_settings) != null }
        main.tap(R.id.btn_settings)
        val settings = ScreenJobs.fragment<PreferencesFragment>(main)!!
        fun answer(button: Int): NotGdprConsentActivity {
            settings.b(main.getString(R.string.pref_key_consent_sdk))!!.performClick()
            ScreenJobs.idle()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(NotGdprConsentActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(NotGdprConsentActivity::class.java, intent).setup().get()
            page.findViewById<Button>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return page
        }

        // "No": non-personalised ads from now on (the ad loaders' flag), and AppLovin (ConsentDispatcher 1) is told.
        assertTrue(answer(com.garlano.coreprovider.ads.R.id.secondary_button).isFinishing)
        assertEquals(true, ObfuscatedApplicationBase.instance.consentManager.getStoredConsent())
        assertFalse(AppLovinPrivacySettings.hasUserConsent(app))
        // "Yes" from the page opened again.
        assertTrue(answer(com.garlano.coreprovider.ads.R.id.action_button).isFinishing)
        assertEquals(false, ObfuscatedApplicationBase.instance.consentManager.getStoredConsent())
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app))
    }
}

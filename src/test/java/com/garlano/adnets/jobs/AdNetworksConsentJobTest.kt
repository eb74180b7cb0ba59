package com.garlano.adnets.jobs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import com.smaato.sdk.core.SmaatoSdk
import com.tordato.countryradios.start.StartDriver
import com.unity3d.ads.metadata.MetaData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * Consent from the program's start to the networks the app starts itself (Smaato, Unity Ads) and to
 * Moloco (Vungle, MBridge and Tappx: GdprConsentJobTest), and outside the consent region to RenlaRix.
 */
@RunWith(RobolectricTestRunner::class)
class AdNetworksConsentJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() { StartDriver.startCatalogue() }
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    @After
    fun backInTheConsentRegion() {
        ConsentInformation.insideConsentRegion = true
    }

    @Test
    fun smaatoStartsAndUnityAndMolocoGetTheConsent() {
        val app = RuntimeEnvironment.getApplication()
        // An earlier CMP answer left Google's Additional Consent string: provider 3234 (Unity Ads) in.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABTCF_AddtlConsent", "1~89.3234").commit()
        UserMessagingPlatform.getConsentInformation(app).reset()
        MolocoPrivacy.setPrivacy(MolocoPrivacy.PrivacySettings(null, null, null))
        ConsentInformation.insideConsentRegion = true
        StartDriver.run(null, waitMillis = 8_000)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // InitSdkLambda step 4 with the app's own publisher id (its blank gate lets it through).
        assertEquals("YOUR_SMAATO_PUBLISHER_ID", SmaatoSdk.getPublisherId())
        // ConsentSdkDispatcher type 4 hands the details on on the IO dispatcher (the stand-in's store
        // is static: an earlier test class's start may have left false in it).
        val end = System.currentTimeMillis() + 5_000
        while (MetaData.getCommitted("gdpr.consent") != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(true, MetaData.getCommitted("gdpr.consent"))
        // ConsentDispatcher 6 (InitSdkLambda step 2) hands Moloco the CMP answer.
        assertEquals(true, MolocoPrivacy.privacySettings!!.hasUserConsent)
    }

    @Test
    fun outsideTheConsentRegionTheStartsYesReachesRenlaRix() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        RenlaRix.setPrivacyPreferences(RenlaRixPrivacyPreferences.Builder().build())
        ConsentInformation.insideConsentRegion = false
        StartDriver.run(null, waitMillis = 8_000)

        // No consent needed: AdConsentListener saves the yes, and ConsentDispatcher 5 (InitSdkLambda
        // step 1) hands it to RenlaRix as do-not-track off.
        val end = System.currentTimeMillis() + 5_000
        while (RenlaRix.preferences!!.doNotTrack == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(false, RenlaRix.preferences!!.doNotTrack)
    }
}

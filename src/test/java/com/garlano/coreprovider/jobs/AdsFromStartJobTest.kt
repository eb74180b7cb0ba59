package com.garlano.coreprovider.jobs

import android.os.Looper
import android.view.View
import com.garlano.coreprovider.ads.domain.AdFormat2
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.listener.OnPaidEvent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.screens.splash.SplashActivity
import com.tordato.countryradios.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.remoteconfig.RemoteConfigServer

/** The app's ads from the program's start, with the ad units that the remote config names. */
@RunWith(RobolectricTestRunner::class)
class AdsFromStartJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            StartDriver.startCatalogue()
            // The config server names the ad units and turns app-open ads on; an earlier launch
            // fetched and activated it, so this process starts with it.
            RemoteConfigServer.publish(mapOf(
                "APP_OPEN_ADS_ENABLED" to "true",
                "APP_OPEN_PARAMS" to """{"app_open_splash_session":1,"app_open_from_background_session":1}""",
                "USE_FAST_APP_OPENS" to """{"enabled":true,"ad_unit":"app-open-unit","nickname":"admob"}""",
            ))
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }

        @AfterClass @JvmStatic
        fun stop() {
            RemoteConfigServer.clear()
            FirebaseRemoteConfig.getInstance().reset()
            StartDriver.stopCatalogue()
        }
    }

    private val events = mutableListOf<Any?>()

    @After
    fun outsideRegionEnds() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        ConsentInformation.insideConsentRegion = true
    }

    private fun startTwiceOutsideTheConsentRegion(): android.app.Activity {
        ConsentInformation.insideConsentRegion = false
        AdManager.webViewHelper!!.observeForever { events += it }
        StartDriver.run(null, waitMillis = 3_000)
        return StartDriver.run(null, waitMillis = 3_000)
    }

    @Test
    fun theSplashShowsAnAppOpenAdAndItsPaidEventReachesTheAdEvents() {
        val screen = startTwiceOutsideTheConsentRegion()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen is SplashActivity)
        val ad = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.single { it.contentDescription == "Ad" }
        }
        assertTrue(ad.visibility == View.VISIBLE)
        assertTrue(events.any { it is OnPaidEvent && it.format == AdFormat2.APP_OPEN_AD })
    }
}

package com.tordato.countryradios.screens.jobs

import android.view.View
import android.view.WindowManagerGlobal
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers
import standin.remoteconfig.RemoteConfigServer

/** The remote config's tooltip (TOOLTIPS), as the main screen shows it at the start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TooltipJobTest.ShadowAnimationPlayedOnce::class])
class TooltipJobTest {
    /**
     * A view animation repeated without end (the balloon's highlight shake) plays once: Robolectric
     * runs each frame the animation asks for at once, so the main looper would never rest.
     */
    @Implements(android.view.animation.Animation::class)
    class ShadowAnimationPlayedOnce {
        @RealObject lateinit var real: android.view.animation.Animation

        @Implementation
        protected fun setRepeatCount(repeatCount: Int) = ReflectionHelpers.setField(real, "mRepeatCount", maxOf(repeatCount, 0))
    }

    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @After
    fun unpublish() {
        RemoteConfigServer.clear()
        FirebaseRemoteConfig.getInstance().reset()
        ConsentInformation.insideConsentRegion = true
    }

    /** The root views of the windows on the screen: the activity's, a dialog's, a popup's. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.mapNotNull { global.getRootView(it) }
    }

    @Test
    fun aPublishedTooltipShowsOnTheMainScreenAndATapOnItClosesIt() {
        RemoteConfigServer.publish(mapOf("TOOLTIPS" to """{"enabled": true, "tooltips": [{"enabled": true, """ +
            """"message": "Your podcasts are here", "sessionNumbers": [0, 1, 2, 3], "screenType": "podcasts"}]}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // A user outside the consent region who allows alarms: the main screen's resumed actions run.
        ConsentInformation.insideConsentRegion = false
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ScreenJobs.startMain()
        fun tooltip() = windows().firstOrNull { "Your podcasts are here" in StartDriver.texts(it) }
        ScreenJobs.idle(10_000) { tooltip() != null }
        val shown = tooltip()
        assertTrue(windows().joinToString("\n") { it.describe() }, shown != null)

        ScreenJobs.views(shown!!).first { it.hasOnClickListeners() && "Your podcasts are here" in StartDriver.texts(it) }.performClick()
        ScreenJobs.idle(3_000) { tooltip() == null }
        assertNull(tooltip())
    }
}

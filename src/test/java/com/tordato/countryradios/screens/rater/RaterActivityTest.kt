package com.tordato.countryradios.screens.rater

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.app.Activity
import androidx.preference.PreferenceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.common.AppRaterUtils
import kotlinx.coroutines.runBlocking
import standin.remoteconfig.RemoteConfigServer
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import com.tordato.radios.egypt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RaterActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun tap(activity: RaterActivity, id: Int) {
        ShadowLooper.idleMainLooper()
        activity.requireViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun enjoyThenRateOpensTheStorePageAndRemembersIt() {
        // a store app that shows market: links
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tordato.radios.egypt")), store)
        val activity = Robolectric.buildActivity(RaterActivity::class.java).setup().get()

        tap(activity, R.id.tv_rater_yes)
        assertFalse(activity.isFinishing)
        tap(activity, R.id.tv_rater_yes)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("market://details?id=com.tordato.radios.egypt"), opened.data)
        assertTrue(activity.isFinishing)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.pref_key_other_rater_dismissed), false))
    }

    @Test
    fun notEnjoyingClosesWithoutAskingToRate() {
        val activity = Robolectric.buildActivity(RaterActivity::class.java).setup().get()
        tap(activity, R.id.tv_rater_no)
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.pref_key_other_rater_dismissed), false))
    }

    /** AppRaterUtils.showRater, on a worker as a coroutine runs it: its start of the rater goes to the main thread. */
    private fun showRater(activity: Activity): Boolean {
        val shown = AtomicReference<Boolean>()
        thread { shown.set(runBlocking { AppRaterUtils.showRater(activity) }) }
        val end = System.currentTimeMillis() + 10_000
        while (shown.get() == null && System.currentTimeMillis() < end) shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return shown.get()!!
    }

    @Test
    fun theRemoteConfigsRaterOpensOnceInASessionWithEnoughPlays() {
        RemoteConfigServer.publish(mapOf("APP_RATER" to """{"enabled": true, "zapping_count": 2, "minimum_sessions": 5}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val tracker = CountryRadiosApplication.instance.appUsageTrackerModule
            repeat(6) { tracker.sessionStarted(it.toLong()) }
            tracker.incrementRaterSuccessfulPlayCount()
            tracker.incrementRaterSuccessfulPlayCount()

            assertTrue(showRater(activity))
            assertEquals(RaterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            // the display is recorded: not again in the same session
            assertFalse(showRater(activity))
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        } finally {
            RemoteConfigServer.clear()
            FirebaseRemoteConfig.getInstance().reset()
        }
    }
}

/*
 * Checks the rating prompt's two answers on a RaterActivity that Robolectric builds. A first yes
 * keeps the screen open. A second yes opens the store's details page, finishes the activity and
 * sets the dismissed preference. A no finishes at once, starts nothing and leaves the preference
 * false. The tap helper idles the main looper around each click, so posted work has run before the
 * asserts.
 */
package com.tordato.countryradios.screens.rater

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.preference.PreferenceManager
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

@RunWith(RobolectricTestRunner::class)
class RaterActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles before the click so the screen's posted setup is done, and after it so that what the
     * click posts, such as a started activity or finish, is visible.
     */
    private fun tap(activity: RaterActivity, id: Int) {
        ShadowLooper.idleMainLooper()
        activity.requireViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun enjoyThenRateOpensTheStorePageAndRemembersIt() {
        // a store app that shows market: links
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" } }
        // Registers an activity for the market: view intent, so the package manager has something
        // that resolves it.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tordato.radios.egypt")), store)
        val activity = Robolectric.buildActivity(RaterActivity::class.java).setup().get()

        tap(activity, R.id.tv_rater_yes)
        // The first yes only moves the prompt on; the screen must still be open to take the second
        // tap.
        assertFalse(activity.isFinishing)
        tap(activity, R.id.tv_rater_yes)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("market://details?id=com.tordato.radios.egypt"), opened.data)
        assertTrue(activity.isFinishing)
        // The preference is read with false as its default, so true can only come from the
        // activity writing it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.pref_key_other_rater_dismissed), false))
    }

    @Test
    fun notEnjoyingClosesWithoutAskingToRate() {
        val activity = Robolectric.buildActivity(RaterActivity::class.java).setup().get()
        tap(activity, R.id.tv_rater_no)
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Again false by default: the no answer must not mark the prompt as dismissed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.pref_key_other_rater_dismissed), false))
    }
}

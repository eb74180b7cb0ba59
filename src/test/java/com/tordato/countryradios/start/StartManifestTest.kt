/*
 * Resolves intents through the package manager, as the manifest declares them. It checks that the
 * launcher intent and the radio and podcasts deep links land on the splash activity, and that an
 * unknown host resolves to no activity at all.
 */
package com.tordato.countryradios.start

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The way in: the launcher and the app's deep links reach the splash screen through the manifest. */
@RunWith(RobolectricTestRunner::class)
class StartManifestTest {

    private val app = RuntimeEnvironment.getApplication()
    private val splash = "com.tordato.countryradios.screens.splash.SplashActivity"

    /**
     * Restricts the intent to this app's package, so only its own manifest filters count; null
     * means no activity takes the intent.
     */
    private fun target(intent: Intent): String? =
        app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)?.activityInfo?.name

    @Test
    fun launcherAndDeepLinksOpenTheSplash() {
        assertEquals(splash, app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className)
        assertEquals(splash, target(Intent(Intent.ACTION_VIEW, Uri.parse("countryradios://radio/123"))))
        assertEquals(splash, target(Intent(Intent.ACTION_VIEW, Uri.parse("countryradios://podcasts/77"))))
        // Only the declared hosts match, so an unknown host yields null rather than the splash.
        assertNull(target(Intent(Intent.ACTION_VIEW, Uri.parse("countryradios://unknown/1"))))
    }
}

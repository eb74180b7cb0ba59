/*
 * Checks that GoogleCastMediaButton.setup makes a MediaRouteButton visible and gives it a route
 * selector whose control categories are exactly the one string listed.
 */
package com.garlano.coreprovider.cast

import android.app.Application
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleCastMediaButtonTest {
    @Test
    fun castRouteIsOfferedForTheConfiguredReceiver() {
        val app: Application = RuntimeEnvironment.getApplication()
        val button = MediaRouteButton(app)

        GoogleCastMediaButton.setup(app, button)

        assertEquals(View.VISIBLE, button.visibility)
        // The expected value is a one-element list, so any extra category fails the comparison.
        assertEquals(
            listOf("com.google.android.gms.cast.CATEGORY_CAST/CC1AD845"),
            button.routeSelector!!.controlCategories
        )
    }
}

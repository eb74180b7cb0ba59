/*
 * Connects a MediaRouteButton to the Cast framework only when the chromecast_app_id string
 * resource is non-blank. Otherwise it logs a warning and hides the button.
 */
package com.garlano.coreprovider.cast

import android.content.Context
import android.util.Log
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.garlano.coreprovider.R
import com.google.android.gms.cast.framework.CastButtonFactory

object GoogleCastMediaButton {
    fun setup(
        applicationContext: Context,
        mediaButton: MediaRouteButton
    ) {
        val hasCastButtonId: Boolean = applicationContext.getString(R.string.chromecast_app_id).isNotBlank()
        if (hasCastButtonId) {
            CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaButton)
        } else {
            val vlcCastTag = "GoogleCast"
            Log.w(vlcCastTag, "Receiver application ID is not defined - hiding cast button")
            // INVISIBLE keeps the button's layout space, unlike GONE.
            mediaButton.visibility = View.INVISIBLE
        }
    }
}

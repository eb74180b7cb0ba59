/*
 * Handles a finished consent preload: outside the consent region it notifies AdManager, then posts
 * a consent change on the main thread unless non-personalized ads are flagged.
 */
package com.garlano.ituner

import android.os.Handler
import android.os.Looper
import com.garlano.coreprovider.consent.listeners.PreloadConsentListener
import com.garlano.ituner.ad.AdManager

class AdManagerCmpListener(private val application: MyApplication) : PreloadConsentListener {
    override fun onRequestFinished(
        preloadSuccess: Boolean,
        insideConsentRegion: Boolean,
        mustShowForm: Boolean
    ) {
        if (insideConsentRegion) {
            return
        }
        AdManager.onCmpConsentChanged()
        // Comparing with `!= true` lets anything but an exact true through to the post.
        if (application.adsConsent.flagNonPersonalizedAds() != true) {
            // make sure to apply change in the UI thread
            Handler(Looper.getMainLooper()).post {
                application.adsConsent.changeConsentForNotGdprUsers(true)
            }
        }
    }
}

/*
 * Supplies cast framework options whose receiver is the application ID read from string resources,
 * and registers no extra session providers.
 */
package com.garlano.coreprovider.cast

import android.content.Context
import com.tordato.radios.egypt.R
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import timber.log.Timber

class GoogleCastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val applicationId = context.getString(R.string.chromecast_app_id)
        // A blank ID is only logged; the builder still receives it unchanged.
        if (applicationId.isBlank()) {
            Timber.d("CAST: Google Chromecast is not available.")
        }
        return CastOptions.Builder()
            .setReceiverApplicationId(applicationId)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}

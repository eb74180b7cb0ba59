/*
 * Saves an app token and starts the HyBid SDK only when that token is not blank, with location
 * updates off; later consent changes go to the SDK's user data manager under the same check.
 */
package com.garlano.coreprovider.ads.networks.hybid

import android.app.Application
import net.pubnative.lite.sdk.HyBid

object HyBidInitializer {

    private lateinit var appToken: String

    /**
     * Initializes the HyBid SDK when a non-blank app token is given.
     */
    @JvmStatic
    fun init(
        application: Application,
        appToken: String
    ) {
        this.appToken = appToken
        if (isConfigured()) {
            HyBid.initialize(appToken, application)
            HyBid.setLocationUpdatesEnabled(false)
        }
    }

    private fun isConfigured(): Boolean {
        return !appToken.isBlank()
    }

    @JvmStatic
    fun updateGdprConsent(userAccepted:Boolean) {
        if (isConfigured()) {
            HyBid.getUserDataManager().apply { if (userAccepted) grantConsent() else denyConsent()  }
        }
    }
}

// Stand-in for the Ixnedor SDK's start and privacy calls (an ad network, not served
// here), as CloudX's Ixnedor initializer and privacy handler make them: init keeps the app id (no
// Ixnedor server checks it), it keeps the user's consent with its type and time, and the SDK's
// extras are the app's own preferences file for Ixnedor.
package com.ixnedor.sdk.adsbase

import android.content.Context
import android.content.SharedPreferences

object IxnedorSDK {
    /** The app id the SDK was started with (null before). */
    @Volatile
    var appId: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {
        this.appId = appId
    }

    /** The consent last given: its type, time and value. */
    @Volatile
    var userConsent: Triple<String, Long, Boolean>? = null
        private set

    @JvmStatic
    fun setUserConsent(context: Context, consentType: String, timestamp: Long, enabled: Boolean) {
        userConsent = Triple(consentType, timestamp, enabled)
    }

    @JvmStatic
    fun getExtras(context: Context): SharedPreferences =
        context.getSharedPreferences("ixnedor_sdk_extras", Context.MODE_PRIVATE)
}

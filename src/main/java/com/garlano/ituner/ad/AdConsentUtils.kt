package com.garlano.ituner.ad

import android.content.Context
import android.content.pm.PackageManager

/** Consent helpers of the legacy screens. */
object AdConsentUtils {

    /**
     * The AdMob publisher id ("pub-..."), the part of the app's AdMob application id
     * ("ca-app-pub-...~...") that the manifest gives; empty when the manifest names none.
     */
    @JvmStatic
    fun getPublisherID(context: Context): String {
        val appId = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.gms.ads.APPLICATION_ID") ?: return ""
        return appId.removePrefix("ca-app-").substringBefore('~')
    }
}

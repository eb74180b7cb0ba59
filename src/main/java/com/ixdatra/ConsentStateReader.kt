/*
 * Builds a ConsentFeatures value from an androidx availability check and from the CCPA, GDPR and
 * Google flags reported by a ConsentStatusProbe.
 */
package com.ixdatra

import android.content.Context

object ConsentStateReader {

    internal suspend fun readConsentState(context: Context) : ConsentFeatures {
        // A single probe per call serves all four consent checks.
        val statusProbe = ConsentStatusProbe(context)

        return ConsentFeatures(
            androidx = AndroidxChecker.isAvailable(),
            ccpa = statusProbe.hasCcpa(),
            gdpr = statusProbe.hasGdpr(),
            googleApp = statusProbe.hasGoogleApp(),
            googleGeo = statusProbe.hasGoogleGeo()
        )
    }
}

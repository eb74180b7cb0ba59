package com.ixdatra

import android.content.Context
import android.content.SharedPreferences

/**
 * Finds which consent frameworks and Google services the host app has, for the report's
 * [ConsentFeatures] (written from its caller, ConsentStateReader). A CMP keeps its IAB strings in
 * the app's default preferences (the file SfbxConsentReader reads): the US privacy string for
 * CCPA, the TCF keys for GDPR. The Google services count when their classes are in the app.
 */
internal class ConsentStatusProbe(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun hasCcpa(): Boolean = prefs.contains("IABUSPrivacy_String")

    fun hasGdpr(): Boolean = prefs.contains("IABTCF_TCString") || prefs.contains("IABTCF_gdprApplies")

    /** Google's app set id, which the app holds with Play services' appset client. */
    fun hasGoogleApp(): Boolean = classExists("com.google.android.gms.appset.AppSet")

    /** Google's location services (play-services-location). */
    fun hasGoogleGeo(): Boolean = classExists("com.google.android.gms.location.LocationServices")

    private fun classExists(name: String): Boolean = runCatching { Class.forName(name) }.isSuccess
}

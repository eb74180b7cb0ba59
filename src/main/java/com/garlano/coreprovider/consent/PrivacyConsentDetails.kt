package com.garlano.coreprovider.consent

import android.content.Context
import androidx.compose.runtime.snapshots.a0
import com.garlano.coreprovider.consent.tcfextensions.googleac.GoogleAdditionalConsent
import com.garlano.coreprovider.consent.tcfextensions.googleac.VendorIdListFilter
import com.garlano.coreprovider.consent.tcfextensions.googleac.VendorPairFilter

/**
 * Written for ConsentFormListener (its callers' names): the consent details that the consent
 * listeners get as the minified a0, whose readers take b_3 as the specification, c_3 as the TC
 * string and d_3 as the vendor filter.
 */
class PrivacyConsentDetails(
    specification: ConsentSpecification,
    tcString: String,
    vendorFilter: GoogleAdditionalConsent,
) : a0(0, 0) {
    init {
        b_3 = specification.ordinal
        c_3 = tcString
        d_3 = vendorFilter
    }
}

/** The privacy framework the stored consent follows: none, or IAB TCF v2. */
enum class ConsentSpecification { NONE, TCF_V2 }

/** TCF v2 when the CMP stored a TC string for a user that GDPR applies to (IABTCF keys). */
fun Context.getConsentSpecification(): ConsentSpecification {
    val prefs = getSharedPreferences(androidx.compose.runtime.snapshots.y.c(this), Context.MODE_PRIVATE)
    val gdprApplies = runCatching { prefs.getInt("IABTCF_gdprApplies", 0) }.getOrDefault(0)
    return if (gdprApplies == 1 && !prefs.getString("IABTCF_TCString", null).isNullOrEmpty()) {
        ConsentSpecification.TCF_V2
    } else {
        ConsentSpecification.NONE
    }
}

/**
 * The stored Google Additional Consent string ("1~id.id..." or "2~id.id...~dv.id.id...") as a vendor
 * filter; null when it is of another version.
 */
fun String.parseGoogleAdditionalConsent(): GoogleAdditionalConsent? {
    val parts = split('~')
    fun ids(index: Int) = parts.getOrNull(index).orEmpty().removePrefix("dv.").split('.').filter { it.isNotEmpty() }
    return when (parts[0]) {
        "1" -> VendorIdListFilter(ids(1))
        "2" -> VendorPairFilter(ids(1), ids(2))
        else -> null
    }
}

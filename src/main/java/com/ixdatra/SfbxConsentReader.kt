/*
 * Reads consent state from the SFBX SDK when its UI class is on the classpath. It filters
 * consentables and vendors to those whose hasExtra() is true and answers per-id consent questions.
 * The loaded ConsentState is cached in a volatile field until reset, which
 * ConsentPreferenceListener calls when the watched keys change. Each lookup catches Throwable and
 * returns null, so a failure reads the same as absent data.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.sfbx.models.ConsentableStatus
import com.ixdatra.consent.sfbx.models.Vendor
import com.ixdatra.extensions.classExists

/**
 * Reads consent data provided by the SFBX SDK.
 */
internal object SfbxConsentReader {

    /**
     * The class lookup runs once and its result is reused.
     */
    private val enabled by lazy { checkSfbxClassExists() }

    private fun checkSfbxClassExists(): Boolean {
        return classExists("com.sfbx.appconsentv3.ui.AppConsentSDK")
    }

    fun isEnabled(): Boolean = enabled

    fun getActiveConsentables(context: Context): List<ConsentableStatus>? {
        return try {
            loadSdk(context)?.consents?.consentables?.filter { it.hasExtra() }
        } catch (_: Throwable) {
            null
        }
    }

    fun getActiveVendors(context: Context): List<Vendor>? {
        return try {
            loadSdk(context)?.consents?.vendors?.filter { it.hasExtra() }
        } catch (_: Throwable) {
            null
        }
    }

    fun hasConsentable(context: Context, id: String): Boolean {
        return getActiveConsentables(context)?.any { it.extraId == id } == true
    }

    fun hasVendor(context: Context, id: String): Boolean {
        return getActiveVendors(context)?.any { it.extraId == id } == true
    }

    fun isConsentableConsented(context: Context, id: String): Boolean? {
        // Null means the id is not an active consentable. Otherwise the result is true only when a
        // status-1 consentable has that extraId; for example, extraId "x" with status 1 gives
        // true.
        if (!hasConsentable(context, id)) return null
        return getConsentedConsentableIds(context)?.contains(id) == true
    }

    /**
     * Returns IDs of consentables whose status is 1.
     */
    fun getConsentedConsentableIds(context: Context): List<String>? {
        return try {
            // Unlike the active lists, this one is not filtered by hasExtra().
            loadSdk(context)?.consents?.consentables
                ?.filter { it.status == 1 }
                ?.mapNotNull { it.extraId }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Reads the raw "SFBXTCF_ExtraVendorConsents" string from SharedPreferences and splits it by commas.
     */
    fun getExtraVendorConsents(context: Context): List<String>? {
        return try {
            // Reads the app's default preferences file. A missing key yields null, and values are
            // split without trimming, so "a, b" gives "a" and " b".
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                .getString("SFBXTCF_ExtraVendorConsents", null)
                ?.split(',')
        } catch (_: Throwable) {
            null
        }
    }

    fun isVendorConsented(context: Context, id: String): Boolean? {
        // Null when the id is not an active vendor; otherwise the id is looked up in the
        // preference string.
        if (!hasVendor(context, id)) return null
        val stringList = getExtraVendorConsents(context)
        return stringList?.contains(id) == true
    }

    @Volatile
    private var cachedSdk: ConsentState? = null
    @Volatile
    private var cachedSnapshot: VendorListResponse? = null

    private fun loadSdk(context: Context): ConsentState? {
        // Only a non-null load is cached, so a failed load is retried on the next call.
        if (cachedSdk != null) return cachedSdk
        val loaded = SfbxSdkLoader.load(context) ?: return null
        cachedSdk = loaded
        return loaded
    }

    fun reset() {
        cachedSnapshot = null
        cachedSdk = null
    }

}

package com.garlano.coreprovider.consent.iab

import android.content.Context

import android.preference.PreferenceManager

import com.garlano.coreprovider.consent.model.AdsMode

import timber.log.Timber

/**
 * Reads the IABTCF values that a CMP stores in the app's default SharedPreferences.
 */
object IABTCFUtils {

    // Key for gdprApplies. "1" when GDPR applies, "0" when it does not.
    private const val KEY_IABTCF_GDPR_APPLIES = "IABTCF_gdprApplies"

    // Key for the TCString.
    private const val KEY_IABTCF_TCSTRING = "IABTCF_TCString"

    // Key for PublisherConsent. String of '0'/'1'; character N is '1' when purpose N is accepted.
    private const val KEY_IABTCF_APP_PURPOSE_CONSENTS = "IABTCF_PublisherConsent"

    // Key for PublisherLegitimateInterests. String of '0'/'1'; character N is '1' when purpose N is accepted.
    private const val KEY_IABTCF_APP_PURPOSE_LEGITIMATE_INTERESTS =
        "IABTCF_PublisherLegitimateInterests"

    // Key for PurposeConsents. String of '0'/'1'; character N is '1' when purpose N is accepted.
    private const val KEY_IABTCF_TCF_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"

    // Key for PurposeLegitimateInterests. String of '0'/'1'; character N is '1' when purpose N is accepted.
    private const val KEY_IABTCF_TCF_PURPOSE_LEGITIMATE_INTERESTS =
        "IABTCF_PurposeLegitimateInterests"

    /**
     * String of '0'/'1'; character N is '1' when vendor N has consent.
     */
    private const val KEY_IABTCF_TCF_VENDOR_CONSENTS = "IABTCF_VendorConsents"

    /**
     * Returns whether personalized ads are permitted based on IABTCF consent transparency framework
     *  values for specified purpose IDs.<br></br><br></br>
     * Personalized ads are permitted:
     *
     *  * with purpose consent set for purposes 1, 3 and 4;
     *  * and purpose consent or purpose legitimate interest set for purposes 2, 7, 9 and 10.
     *
     * @param context Android context.
     * @return TRUE if personalized ads are permitted; FALSE otherwise.
     */
    internal fun canShowPersonalizedAds(context: Context): Boolean {
        // Every reader here resolves the same default preferences file by name and opens it in
        // private mode.
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val purposeConsents =
            preferences.getString(KEY_IABTCF_TCF_PURPOSE_CONSENTS, null)
        // A missing or blank string means no answer yet, and this is treated as no permission.
        if (purposeConsents == null || purposeConsents.isBlank()) {
            return false
        }
        val purposeLegitimateInterest = (preferences.getString(
            KEY_IABTCF_TCF_PURPOSE_LEGITIMATE_INTERESTS, null
        ))
        if (purposeLegitimateInterest == null || purposeLegitimateInterest.isBlank()) {
            return false
        }
        // Example: consents "1111111111" allow it; consents "1011111111" with LI "0100000000"
        // fail, as purpose 3 needs consent itself and LI is not enough.
        return hasConsentFor(intArrayOf(1, 3, 4), purposeConsents)
                && hasConsentOrLegitimateInterestFor(
            intArrayOf(2, 7, 9, 10),
            purposeConsents,
            purposeLegitimateInterest
        )
    }

    /**
     * Index is 1-based and must be at least 1. Example: input "1011", index 3 reads '1' so true;
     * index 5 exceeds length 4 so false rather than an error.
     */
    private fun hasAttribute(input: String, index: Int): Boolean {
        return input.length >= index && input[index - 1] == '1'
    }

    private fun hasConsentFor(
        purposes: IntArray, purposeConsents: String
    ): Boolean {
        for (p in purposes) {
            // Stops at the first purpose without a '1'; an empty purposes array gives true.
            if (!hasAttribute(purposeConsents, p)) {
                return false
            }
        }
        return true
    }

    private fun hasConsentOrLegitimateInterestFor(
        purposes: IntArray, purposeConsents: String, purposeLegitimateInterest: String
    ): Boolean {
        for (p in purposes) {
            // Either string may carry the '1'; a shorter string simply counts as '0' for that
            // purpose.
            if (!(hasAttribute(purposeLegitimateInterest, p)
                        || hasAttribute(purposeConsents, p))
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Returns whether non personalized ads are permitted based on IABTCF consent transparency
     * framework values for specified purpose IDs.
     *
     * Non Personalized ads are permitted:
     *
     *  * with purpose consent set for purpose 1;
     *  * and purpose consent or purpose legitimate interest set for purposes 2, 7, 9 and 10.
     *
     * @param context Android context.
     * @return TRUE if non personalized ads are permitted; FALSE otherwise.
     */
    internal fun canShowNonPersonalizedAds(context: Context): Boolean {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val purposeConsents = (preferences.getString(KEY_IABTCF_TCF_PURPOSE_CONSENTS, null))
        if (purposeConsents == null || purposeConsents.isBlank()) {
            return false
        }
        val purposeLegitimateInterest = (preferences.getString(
            KEY_IABTCF_TCF_PURPOSE_LEGITIMATE_INTERESTS, null
        ))
        if (purposeLegitimateInterest == null || purposeLegitimateInterest.isBlank()) {
            return false
        }
        Timber.tag("IABTCFUtils").d("IAB purposeConsents: \"$purposeConsents\"")
        Timber.tag("IABTCFUtils").d("IAB purposeLI: \"$purposeLegitimateInterest\"")
        // Same rule as personalized ads, minus purposes 3 and 4.
        return hasConsentFor(intArrayOf(1), purposeConsents)
                && hasConsentOrLegitimateInterestFor(
            intArrayOf(2, 7, 9, 10), purposeConsents, purposeLegitimateInterest
        )
    }

    /**
     * Returns whether limited ads are permitted
     *  based on IABTCF consent transparency framework values for specified purpose IDs.
     * <br></br><br></br>
     * Limited ads are permitted with purpose consent or purpose legitimate interest set
     * for purposes 2, 7, 9 and 10.
     *
     * @param context Android context.
     * @return TRUE if limited ads are permitted; FALSE otherwise.
     */
    internal fun canShowLimitedAds(context: Context): Boolean {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val purposeConsents = (preferences.getString(KEY_IABTCF_TCF_PURPOSE_CONSENTS, null))
        if (purposeConsents == null || purposeConsents.isBlank()) {
            return false
        }
        val purposeLegitimateInterest = (preferences.getString(
            KEY_IABTCF_TCF_PURPOSE_LEGITIMATE_INTERESTS, null
        ))
        if (purposeLegitimateInterest == null || purposeLegitimateInterest.isBlank()) {
            return false
        }
        // No purpose needs consent alone here, so purpose 1 may be refused.
        return hasConsentOrLegitimateInterestFor(
            intArrayOf(2, 7, 9, 10), purposeConsents, purposeLegitimateInterest
        )
    }

    /**
     * Returns whether data collection was accepted based on IABTCF publisher values.<br></br><br></br>
     * Data collection is accepted where publisher consent or publisher legitimate interest is set
     * for purposes 1, 9 and 10.
     *
     * @param context Android context.
     * @return TRUE if data collection was accepted; FALSE otherwise.
     */
    internal fun acceptedDataCollection(context: Context): Boolean {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val purposeConsents =
            preferences.getString(KEY_IABTCF_APP_PURPOSE_CONSENTS, null)
        if (purposeConsents == null || purposeConsents.isBlank()) {
            return false
        }
        val purposeLegitimateInterest =
            preferences.getString(KEY_IABTCF_APP_PURPOSE_LEGITIMATE_INTERESTS, null)
        if (purposeLegitimateInterest == null || purposeLegitimateInterest.isBlank()) {
            return false
        }
        // Reads the publisher strings, not the purpose strings used for ad modes.
        return hasConsentOrLegitimateInterestFor(
            intArrayOf(1, 9, 10), purposeConsents, purposeLegitimateInterest
        )
    }

    /**
     * Returns whether GDPR applies: TRUE for "1", FALSE for "0", null otherwise.
     */
    internal fun gdprApplies(context: Context): Boolean? {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val gdprApplies = preferences.all[KEY_IABTCF_GDPR_APPLIES]?.toString()
        // Any value other than exactly "1" or "0", including a missing key, gives null.
        return when (gdprApplies) {
            "1" -> true
            "0" -> false
            else -> null
        }
    }

    /**
     * Returns which ads are permitted based on IABTCF consent transparency framework values.
     *
     * @param context Android context.
     * @return AdsMode.PERSONALIZED if a personalized ad is permitted
     * AdsMode.NON_PERSONALIZED if a non personalized ad is permitted
     * AdsMode.LIMITED_ADS if a limited ad is permitted
     * AdsMode.NONE otherwise
     */
    internal fun getAdsMode(context: Context): AdsMode {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val purposeConsents =
            preferences.getString(KEY_IABTCF_TCF_PURPOSE_CONSENTS, null)
        // Repeated here so missing data gives NONE without running the three checks.
        if (purposeConsents == null || purposeConsents.isBlank()) {
            return AdsMode.NONE
        }
        val purposeLegitimateInterest = (preferences.getString(
            KEY_IABTCF_TCF_PURPOSE_LEGITIMATE_INTERESTS, null
        ))
        if (purposeLegitimateInterest == null || purposeLegitimateInterest.isBlank()) {
            return AdsMode.NONE
        }
        // Checked from broadest to narrowest; each mode's rule is a subset of the one before, so
        // the first match is the richest allowed.
        return if (canShowPersonalizedAds(context)) {
            AdsMode.PERSONALIZED
        } else if (canShowNonPersonalizedAds(context)) {
            AdsMode.NON_PERSONALIZED
        } else if (canShowLimitedAds(context)) {
            AdsMode.LIMITED_ADS
        } else {
            AdsMode.NONE
        }
    }

    /**
     * Returns TCString as per IABTCF consent transparency framework.
     */
    internal fun getTCString(context: Context): String {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val tcstring = (preferences.getString(KEY_IABTCF_TCSTRING, null))
        // Missing is returned as an empty string, never null.
        return tcstring ?: ""
    }

    fun getTcfVendorConsents(context: Context): List<Int> {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val purposeConsents =
            preferences.getString(KEY_IABTCF_TCF_PURPOSE_CONSENTS, null) ?: return emptyList()

        if (purposeConsents.isBlank()) {
            return emptyList()
        }
        val hasVendorConsents = mutableListOf<Int>()
        // Collects indexes 1 to 11 that are '1'; a shorter string just yields fewer entries.
        for (index in 1..11) {
            if (hasAttribute(purposeConsents, index)) {
                hasVendorConsents.add(index)
            }
        }
        return hasVendorConsents
    }

    fun hasConsentedToTcfVendor(context: Context, vendorId: Int): Boolean {
        val defPreferences = PreferenceManager.getDefaultSharedPreferencesName(context)
        val preferences = context.getSharedPreferences(defPreferences, Context.MODE_PRIVATE)
        val vendorConsents =
            preferences.getString(KEY_IABTCF_TCF_VENDOR_CONSENTS, null) ?: return false
        if (vendorConsents.isBlank()) {
            return false
        }
        // vendorId is the 1-based position in the vendor string; an id past its end gives false.
        return hasAttribute(vendorConsents, vendorId)
    }
}

package io.cloudx.sdk.internal.privacy

import android.content.Context
import android.content.SharedPreferences
import io.cloudx.sdk.internal.util.createIabSharedPreferences

/**
 * Reads the IAB TCF v2 keys that a consent tool writes to the app's default preferences.
 */
internal class TCFProviderImpl(private val prefs: SharedPreferences) : TCFProvider {

    override fun gdprApplies(): Boolean? = when (prefs.readInt("IABTCF_gdprApplies")) {
        1 -> true
        0 -> false
        else -> null
    }

    override fun tcString(): String? = prefs.readString("IABTCF_TCString")

    companion object {
        fun create(context: Context) = TCFProviderImpl(createIabSharedPreferences(context))
    }
}

/**
 * Reads the IAB US Privacy string.
 */
internal class USPrivacyProviderImpl(private val prefs: SharedPreferences) : USPrivacyProvider {

    override fun usPrivacyString(): String? = prefs.readString("IABUSPrivacy_String")

    companion object {
        fun create(context: Context) = USPrivacyProviderImpl(createIabSharedPreferences(context))
    }
}

/**
 * Reads the IAB GPP string and its section ids, and decodes the sections the SDK acts on: EU TCF
 * (section 2), US National (7) and US California (8). [vendorId] is the vendor whose TCF consent
 * counts.
 */
internal class GPPProviderImpl(
    private val prefs: SharedPreferences,
    private val vendorId: Int,
) : GPPProvider {

    override fun gppString(): String? = prefs.readString("IABGPP_HDR_GppString")

    override fun gppSid(): List<Int>? = prefs.readString("IABGPP_GppSID")
        ?.split('_', ',')
        ?.mapNotNull { it.trim().toIntOrNull() }
        ?.takeIf { it.isNotEmpty() }

    /** The section of [sectionId]: the GPP string is "header~section~section", in the order of the ids. */
    private fun section(sectionId: Int): String? {
        val sections = gppString()?.split('~')?.drop(1) ?: return null
        val index = gppSid()?.indexOf(sectionId) ?: return null
        return sections.getOrNull(index)?.takeIf { it.isNotBlank() }
    }

    override fun extractTcStringFromGpp(): String? = section(SECTION_EU_TCF)

    override fun decodeGpp(target: GppTarget?): GppConsent? = when (target) {
        GppTarget.EU_TCF, null -> section(SECTION_EU_TCF)?.let { decodeTcString(it) }
        GppTarget.US_NATIONAL -> section(SECTION_US_NATIONAL)?.let { UsPrivacyDecoder().decodeUsNational(it) }
        GppTarget.US_CA -> section(SECTION_US_CA)?.let { UsPrivacyDecoder().decodeUsCa(it) }
    }

    override fun decodeTcString(tcString: String): GppConsent? = EuTcfDecoder(vendorId).decode(tcString)

    companion object {
        private const val SECTION_EU_TCF = 2
        private const val SECTION_US_NATIONAL = 7
        private const val SECTION_US_CA = 8

        /** The SDK's vendor id as the consent tool knows it; the config does not carry one. */
        private const val CLOUDX_VENDOR_ID = 0

        fun create(context: Context) = GPPProviderImpl(createIabSharedPreferences(context), CLOUDX_VENDOR_ID)
    }
}

private fun SharedPreferences.readString(key: String): String? =
    runCatching { getString(key, null) }.getOrNull()?.takeIf { it.isNotBlank() }

private fun SharedPreferences.readInt(key: String): Int? =
    runCatching { if (contains(key)) getInt(key, -1) else null }.getOrNull()

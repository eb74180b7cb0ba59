/*
 * Gathers device identifiers and consent signals into one value and turns them into a flat
 * org.json object. Each field maps to a key of the same name, and only set fields are written, so
 * a block built with all defaults serializes to "{}".
 */
package io.cloudx.sdk.internal.wire.v2

import org.json.JSONArray
import org.json.JSONObject

data class PrivacyBlock(
    val deviceIFA: String? = null,
    val deviceIFV: String? = null,
    val androidId: String? = null,
    val installId: String? = null,
    val deviceDNT: Boolean? = null,
    val deviceLMT: Boolean? = null,
    val gdprApplies: Boolean? = null,
    val tcString: String? = null,
    val usPrivacy: String? = null,
    val gpp: String? = null,
    val gppSid: List<Int>? = null
) {
    // Blank strings and empty lists are left out of the JSON.
    fun toJson(): JSONObject = JSONObject().apply {
        deviceIFA?.takeIf { it.isNotBlank() }?.let { put("deviceIFA", it) }
        deviceIFV?.takeIf { it.isNotBlank() }?.let { put("deviceIFV", it) }
        androidId?.takeIf { it.isNotBlank() }?.let { put("androidId", it) }
        installId?.takeIf { it.isNotBlank() }?.let { put("installId", it) }
        // Booleans are written whenever non-null, so an explicit false is still sent, unlike a
        // blank string.
        deviceDNT?.let { put("deviceDNT", it) }
        deviceLMT?.let { put("deviceLMT", it) }
        gdprApplies?.let { put("gdprApplies", it) }
        tcString?.takeIf { it.isNotBlank() }?.let { put("tcString", it) }
        usPrivacy?.takeIf { it.isNotBlank() }?.let { put("usPrivacy", it) }
        gpp?.takeIf { it.isNotBlank() }?.let { put("gpp", it) }
        gppSid?.takeIf { it.isNotEmpty() }?.let {
            put("gppSid", JSONArray().apply {
                // Section ids become JSON numbers in list order, and duplicates are kept.
                it.forEach { sid -> put(sid) }
            })
        }
    }

    /**
     * Builds a fresh JSONObject on every call.
     */
    fun toJsonString(): String = toJson().toString()
}

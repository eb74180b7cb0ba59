/*
 * Describes one placement by type, ad unit id and format, parsed from manifest Bundles or from a
 * JSON array string. Both parsers keep an entry only when its type is known, its trimmed adUnitId
 * is not blank and its format is known. They skip bad entries rather than failing, and both return
 * an empty list for null or empty input.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

internal data class PlacementConfig(
    val type: PlacementType,
    val adUnitId: String,
    val format: PlacementFormat,
) {
    companion object {
        /**
         * Parse placement configs from raw manifest Bundles. Each bundle is
         * read through three keys:
         *   - "type"
         *   - "adUnitId"
         *   - "format"
         *
         * Bundles whose type is unknown, adUnitId is blank, or format is
         * unknown are silently dropped, matching the JSON parser's behavior.
         */
        fun parseBundles(bundles: List<Bundle>?): List<PlacementConfig> {
            if (bundles.isNullOrEmpty()) return emptyList()
            return bundles.mapNotNull { bundle ->
                val type = PlacementType.fromString(bundle.getString("type")) ?: return@mapNotNull null
                // getString gives null for a missing key, and orEmpty turns that into a blank id
                // that is then dropped. Trimming turns " id " into "id".
                val adUnitId = bundle.getString("adUnitId")?.trim().orEmpty()
                if (adUnitId.isBlank()) return@mapNotNull null
                val format = PlacementFormat.fromString(bundle.getString("format")) ?: return@mapNotNull null
                PlacementConfig(type, adUnitId, format)
            }
        }

        fun parseList(json: String?): List<PlacementConfig> {
            if (json.isNullOrBlank()) return emptyList()
            // Malformed JSON gives an empty list instead of throwing.
            val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
            val out = mutableListOf<PlacementConfig>()
            for (i in 0 until array.length()) {
                // Array elements that are not objects are skipped.
                val obj = array.optJSONObject(i) ?: continue
                val type = PlacementType.fromString(obj.optString("type")) ?: continue
                // optString returns an empty string for a missing key, so the blank check also
                // drops entries without an id.
                val adUnitId = obj.optString("adUnitId").trim()
                if (adUnitId.isBlank()) continue
                val format = PlacementFormat.fromString(obj.optString("format")) ?: continue
                out += PlacementConfig(type, adUnitId, format)
            }
            return out
        }
    }
}

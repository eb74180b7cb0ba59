/*
 * Turns a downloaded config into three lookup sets and checks one ad against them: download
 * fetches and hands the body to parse, and verdict is then called per ad.
 */
package com.mibefen.sdk.engine

import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The blocklist part of MibeFen's config (`{"blocklist": {"ad_units": [...], "ad_sources": [...],
 * "words": [...]}}`), downloaded from `<base><api key>/config.json`, and the verdict it gives.
 */
internal class Blocklist(
    private val adUnits: Set<String>,
    private val adSources: Set<String>,
    private val words: List<String>,
) {
    /** Thrown when the config server answers 403: the key is inactive or past its quota. */
    class RefusedException : IOException()

    /**
     * Collects every reason that applies, not just the first: blockAll plus a listed ad unit gives
     * BLOCKED with DEBUG_BLOCK_ALL and BLOCKED_AD_UNIT; no reason gives VERIFIED.
     */
    fun verdict(blockAll: Boolean, adUnitId: String?, adSource: String?, texts: List<String?>): AdResult {
        val reasons = mutableSetOf<AdBlockReason>()
        if (blockAll) reasons += AdBlockReason.DEBUG_BLOCK_ALL
        if (adUnitId != null && adUnitId in adUnits) reasons += AdBlockReason.BLOCKED_AD_UNIT
        /**
         * Sources compare lowercased on both sides (parse lowercases the list), so "AdMob" matches
         * "admob"; ad units compare exactly.
         */
        if (adSource != null && adSource.lowercase() in adSources) reasons += AdBlockReason.BLOCKED_AD_SOURCE
        /**
         * A word matches anywhere in a text, ignoring case, so "win" also hits "Winter"; null
         * texts are skipped.
         */
        if (texts.any { text -> text != null && words.any { text.contains(it, ignoreCase = true) } }) {
            reasons += AdBlockReason.BLOCKED_CONTENT
        }
        return if (reasons.isEmpty()) AdResult(AdStateResult.VERIFIED) else AdResult(AdStateResult.BLOCKED, reasons)
    }

    companion object {
        fun download(url: String): Blocklist {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                val code = connection.responseCode
                // 403 gets its own exception so the caller can tell a refused key from other
                // failures.
                if (code == 403) throw RefusedException()
                if (code != 200) throw IOException("config answered $code")
                return parse(JSONObject(connection.inputStream.bufferedReader().use { it.readText() }))
            } finally {
                connection.disconnect()
            }
        }

        fun parse(config: JSONObject): Blocklist {
            // A missing blocklist object or key gives empty lists, so every ad passes.
            val blocklist = config.optJSONObject("blocklist") ?: JSONObject()
            fun strings(key: String): List<String> {
                val array = blocklist.optJSONArray(key) ?: JSONArray()
                return (0 until array.length()).map { array.getString(it) }
            }
            return Blocklist(strings("ad_units").toSet(), strings("ad_sources").map { it.lowercase() }.toSet(), strings("words"))
        }
    }
}

package com.mibefen.sdk.configuration.model.adnetworks

import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * Where the engine looks for an object inside a network's ad: `md`, the depth to search to (per
 * network or ad unit under `md_by`, else the section's own).
 */
open class RefGenericConfigAdNetworksDetails(protected val json: JSONObject? = null) {

    @get:JvmName("mdValue")
    val md: Int? get() = json?.takeIf { it.has("md") }?.optInt("md")

    fun getMd(): Int? = md

    fun getActualMd(key: Any?, adFormat: AdFormat): Int =
        json?.optJSONObject("md_by")?.takeIf { key != null && it.has(key.toString()) }?.optInt(key.toString())
            ?: md ?: DEFAULT_MD

    companion object {
        const val DEFAULT_MD = 3
    }
}

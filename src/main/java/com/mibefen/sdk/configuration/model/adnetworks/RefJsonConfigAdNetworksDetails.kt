package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A JSON object inside a network's ad: the member it is read from, its keys and its value key. */
class RefJsonConfigAdNetworksDetails(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json) {

    fun getMe(): String? = json?.optString("me")?.takeIf { it.isNotEmpty() }

    fun getKeys(): List<String> = json?.optJSONArray("keys")?.let { keys -> (0 until keys.length()).map { keys.optString(it) } }.orEmpty()

    fun getValue(): String? = json?.optString("value")?.takeIf { it.isNotEmpty() }

    fun getJsonMD(): Int = md ?: DEFAULT_MD

    companion object {
        /** The config from its JSON text; an unreadable text gives an empty config. */
        @JvmStatic
        fun a(text: String?): RefJsonConfigAdNetworksDetails =
            RefJsonConfigAdNetworksDetails(text?.let { runCatching { JSONObject(it) }.getOrNull() })
    }
}

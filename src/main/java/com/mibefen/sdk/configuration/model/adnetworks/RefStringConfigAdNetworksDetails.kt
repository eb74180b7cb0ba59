package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A string inside a network's ad and the pattern that finds it. */
class RefStringConfigAdNetworksDetails(json: JSONObject?) : RefGenericConfigAdNetworksDetails(json) {

    fun getReg(): String? = json?.optString("reg")?.takeIf { it.isNotEmpty() }

    fun getKey(): String? = json?.optString("key")?.takeIf { it.isNotEmpty() }
}

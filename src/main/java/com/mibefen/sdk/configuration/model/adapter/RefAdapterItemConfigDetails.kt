package com.mibefen.sdk.configuration.model.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONArray
import org.json.JSONObject

/** The config of one adapter item (where its object is found), read from the config's JSON. */
class RefAdapterItemConfigDetails(json: JSONObject?) : RefGenericConfigAdNetworksDetails(json) {

    companion object {
        /** One item's config from its JSON text; an unreadable text gives an empty config. */
        @JvmStatic
        fun a(text: String?): RefAdapterItemConfigDetails =
            RefAdapterItemConfigDetails(text?.let { runCatching { JSONObject(it) }.getOrNull() })

        /** The items' configs from a JSON array text. */
        @JvmStatic
        fun b(text: String?): List<RefAdapterItemConfigDetails> {
            val array = text?.let { runCatching { JSONArray(it) }.getOrNull() } ?: return emptyList()
            return (0 until array.length()).map { RefAdapterItemConfigDetails(array.optJSONObject(it)) }
        }
    }
}

/*
 * Appends each non-null JSON object it is given to the shared array, ignoring the key.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp

import org.json.JSONArray
import org.json.JSONObject

internal class UpnpResultCollector(
    private val results: JSONArray
): (String, JSONObject?) -> Unit {
    override fun invoke(key: String, value: JSONObject?) {
        value?.let { obj-> results.put(obj) }
    }
}

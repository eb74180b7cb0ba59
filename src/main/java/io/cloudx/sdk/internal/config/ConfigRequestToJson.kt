/*
 * Serializes a ConfigRequest to a JSON string, nesting the sdk and privacy blocks through their
 * own toJson and the adapter metadata as an array.
 */
package io.cloudx.sdk.internal.config

import io.cloudx.sdk.internal.toBidRequestString
import org.json.JSONArray
import org.json.JSONObject

internal fun ConfigRequest.toJson(): String {
    val jsonObject = JSONObject()

    jsonObject.put("id", this.id)
    jsonObject.put("sdk", this.sdk.toJson())
    jsonObject.put("privacy", this.privacy.toJson())
    // Written only when set, so null omits the key rather than sending false.
    this.forceTestMode?.let {
        jsonObject.put("forceTestMode", it)
    }

    val adaptersArray = JSONArray()
    this.adapterMetadata.forEach { metadata ->
        val adapterObject = JSONObject()
        adapterObject.put("network", metadata.network.toBidRequestString())
        adapterObject.put("adapterVersion", metadata.adapterVersion)
        adapterObject.put("networkSdkVersion", metadata.networkSdkVersion)
        adaptersArray.put(adapterObject)
    }
    // Added even for an empty list, which gives an empty array rather than a missing key.
    jsonObject.put("adapters", adaptersArray)

    return jsonObject.toString()
}

package com.pelmelix.m2sdk.business.models

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * A UPnP device as its description XML gives it (the <device> element).
 */
@Serializable
data class Device(
    val deviceType: String? = null,
    val friendlyName: String? = null,
    val manufacturer: String? = null,
    val modelName: String? = null,
    val modelNumber: String? = null,
    val UDN: String? = null,
) {
    /** The fields present, under their element names. */
    fun toJson(): JSONObject = JSONObject().apply {
        putOpt("deviceType", deviceType)
        putOpt("friendlyName", friendlyName)
        putOpt("manufacturer", manufacturer)
        putOpt("modelName", modelName)
        putOpt("modelNumber", modelNumber)
        putOpt("UDN", UDN)
    }
}

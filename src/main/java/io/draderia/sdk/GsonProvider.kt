package io.draderia.sdk

import com.google.gson.Gson

/**
 * The SDK's one Gson, written from its callers (JsonUtils, GeoIpClient, EncryptionInterceptor):
 * the records' field names come from their SerializedName annotations, so a plain Gson serves.
 */
object GsonProvider {
    @JvmStatic
    val gson: Gson = Gson()
}

/*
 * Holds three strings that Gson maps to the JSON fields data, iv and key.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

internal data class EncryptedPayload(
    @SerializedName("data") val data: String,
    @SerializedName("iv") val iv: String,
    @SerializedName("key") val key: String,
)

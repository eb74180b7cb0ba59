package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Features supported by the client.
 */
internal data class ClientFeatures(
    @SerializedName("fineLocation") val fineLocation: Boolean,
)

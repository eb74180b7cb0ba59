package com.ixdatra.consent.models

import com.google.gson.annotations.SerializedName

/**
 * The texts of the hub's consent dialog as its server sends them (ConsentApi.fetchSettings), and
 * whether consent is required (then the dialog always offers Deny).
 */
data class ConsentSettings(
    @SerializedName("allowText")
    val allowText: String? = null,
    @SerializedName("denyText")
    val denyText: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("required")
    val required: Boolean = false,
)

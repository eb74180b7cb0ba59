package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * Which consent frameworks and Google services the host app has, as ConsentStateReader finds them.
 */
data class ConsentFeatures(
    @SerializedName("androidx")
    val androidx: Boolean,
    @SerializedName("ccpa")
    val ccpa: Boolean,
    @SerializedName("gdpr")
    val gdpr: Boolean,
    @SerializedName("googleApp")
    val googleApp: Boolean,
    @SerializedName("googleGeo")
    val googleGeo: Boolean
)

/*
 * Gson-mapped description of a partner adapter: optional extras, a required id and an optional
 * version.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.models.Extras

data class Adapter(
    @SerializedName("extras") val extras: Extras?,
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: String?
)

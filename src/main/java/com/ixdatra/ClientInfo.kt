/*
 * Serializable snapshot of the app and its runtime state, filled in by ClientInfoReader. Each
 * property is written under a Gson JSON key that matches its name. The framework, utm, version and
 * versionName properties are nullable.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

data class ClientInfo (
    @SerializedName("appId")
    val appId : String,
    @SerializedName("features")
    val features: ConsentFeatures,
    @SerializedName("foreground")
    val foreground: Boolean,
    @SerializedName("framework")
    val framework: String?,
    @SerializedName("permissions")
    val permissions: List<String>,
    @SerializedName("requestedPermissions")
    val requestedPermissions: List<String>,
    @SerializedName("utm")
    val utm: String?,
    @SerializedName("version")
    val version: Long?,
    @SerializedName("versionName")
    val versionName: String?,
)

/*
 * Gson-mapped error collection switch, which is null when absent or unset.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

data class ErrorCollectorConfig(
    @SerializedName("enabled") val enabled: Boolean? = null
)

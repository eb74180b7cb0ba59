/*
 * Gson-mapped network owner data, an AS number and an organization, both nullable.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

data class IspInfo(
    @SerializedName("asn") val asn: Long? = null,
    @SerializedName("org") val org: String? = null,
)

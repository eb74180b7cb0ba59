/*
 * Builds the body of a data request, with Gson names fixed by SerializedName, so renaming
 * properties leaves the JSON keys unchanged. Consent and extras may be null; every other field is
 * required.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.models.Extras

internal data class DataRequest(
    @SerializedName("adapters")
    val adapters: List<Adapter>,
    @SerializedName("asset")
    val asset: String,
    @SerializedName("client")
    val client: ClientInfo,
    @SerializedName("consent")
    val consent: ConsentData?,
    @SerializedName("device")
    val device: DeviceInfo,
    @SerializedName("extras")
    val extras: Extras?,
    @SerializedName("network")
    val network: DeviceNetwork,
    @SerializedName("products")
    val products: List<ProductInfo>,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("version")
    val version: String
)

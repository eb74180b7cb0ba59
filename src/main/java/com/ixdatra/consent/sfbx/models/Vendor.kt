package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

/**
 * One vendor of the SFBX consent state, written from SfbxConsentReader: only an extra vendor, one
 * the app added beside the IAB list, has an [extraId].
 */
data class Vendor(
    @SerializedName("extraId")
    val extraId: String? = null,
) {
    fun hasExtra(): Boolean = !extraId.isNullOrEmpty()
}

package com.ixdatra.consent.sfbx.models

import com.google.gson.annotations.SerializedName

/**
 * One consentable (purpose) of the SFBX consent state and the user's answer ([status] 1: given),
 * written from SfbxConsentReader. Only an extra consentable, one the app added beside the IAB
 * purposes, has an [extraId].
 */
data class ConsentableStatus(
    @SerializedName("extraId")
    val extraId: String? = null,
    @SerializedName("status")
    val status: Int = 0,
) {
    fun hasExtra(): Boolean = !extraId.isNullOrEmpty()
}

/*
 * Gson model that holds the consents object read from the "consents" JSON key.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

data class ConsentState(
    @SerializedName("consents") val consents: Consents
) {
    override fun toString(): String = "KeyState(consents=$consents)"
}

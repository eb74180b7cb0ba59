package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.models.ConsentData

/**
 * Data structure for consent requests.
 * Contains the asset, the user's consent data, and the user's unique ID.
 */
data class ConsentRequest(
    @SerializedName("asset")
    val asset: String,
    
    @SerializedName("consent")
    val consent: ConsentData,
    
    @SerializedName("uid")
    val uid: String,
)

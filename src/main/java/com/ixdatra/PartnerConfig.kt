package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.models.Extras

/**
 * One entry of Config's partners list; JSON keys are fixed by SerializedName.
 */
data class PartnerConfig(
    @SerializedName("extras") var extras: Extras,
    @SerializedName("id") var id: String,
)

package com.ixdatra

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("errorCollector") val errorCollector: ErrorCollectorConfig? = null,
    @SerializedName(value = "partners", alternate = arrayOf("networks")) val partners: List<PartnerConfig> = listOf(),
    @SerializedName("ping") val ping: PingConfig? = null,
) {
    override fun toString(): String =
        "Config(errorCollector=$errorCollector, partners=$partners, ping=$ping)"
}

package com.mibefen.sdk.engine.features.ltv

/** The lifetime-value record of one ad, as [LtvAdFlow] fills it in; -1 marks a time not yet seen. */
data class LtvAd(
    val session_id: String,
    var imp_id: String = "",
    var creative_id: String? = null,
    var padf: Int? = null,
    var mediation: Int? = null,
    var mediation_ver: String? = null,
    var ad_network: Int? = null,
    var ad_network_ver: String? = null,
    var revenue: Double = 0.0,
    var precision: String? = null,
    var ad_loaded_ts: Long = -1L,
    var ad_display_ts: Long = -1L,
    var ad_close_ts: Long = -1L,
    var ad_clicks: Int = 0,
    var blocked_triggers: MutableSet<Int?> = HashSet(),
)

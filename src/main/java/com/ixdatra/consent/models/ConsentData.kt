package com.ixdatra.consent.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The user's consent as the hub keeps and reports it, written from its users: ConsentDialog (a
 * choice made in the hub's own dialog), ConsentDataMapper (read from an IAB TCF string), and the
 * requests that carry it to the hub's server (ConsentRequest, DataRequest).
 */
data class ConsentData(
    @SerializedName("date")
    val date: Date? = Date(),
    @SerializedName("allow")
    val allow: Boolean,
    @SerializedName("iab")
    val iabString: String? = null,
    @SerializedName("source")
    val source: ConsentSource,
)

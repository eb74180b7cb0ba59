package io.draderia.sdk

import android.telephony.CellInfo
import com.google.gson.annotations.SerializedName

/**
 * A cell's connection status as CellTowerInfo reports it (written from CellInfoCollector, which maps
 * the platform's CellInfo.getCellConnectionStatus through [fromCode]); code holds the matching
 * CellInfo constant. Gson writes the lower-camel names.
 */
enum class ConnectionStatus(val code: Int) {
    @SerializedName("none") NONE(CellInfo.CONNECTION_NONE),

    @SerializedName("primaryServing") PRIMARY_SERVING(CellInfo.CONNECTION_PRIMARY_SERVING),

    @SerializedName("secondaryServing") SECONDARY_SERVING(CellInfo.CONNECTION_SECONDARY_SERVING),

    @SerializedName("unknown") UNKNOWN(CellInfo.CONNECTION_UNKNOWN);

    companion object {
        /** An unrecognised code maps to UNKNOWN. */
        fun fromCode(code: Int): ConnectionStatus = entries.find { it.code == code } ?: UNKNOWN
    }
}

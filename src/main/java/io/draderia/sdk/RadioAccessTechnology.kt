package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * The radio access technology of a cell as CellTowerInfo reports it, one for each cell mapper
 * (written from the mappers, which name these constants). Gson writes the lower-camel names.
 */
enum class RadioAccessTechnology {
    @SerializedName("cdma") CDMA,

    @SerializedName("gsm") GSM,

    @SerializedName("lte") LTE,

    @SerializedName("nr") NR,

    @SerializedName("tdScdma") TD_SCDMA,

    @SerializedName("wcdma") WCDMA,
}
